package billing.model

data class CancellationState(
        private val reactivatable: Boolean = false,
        val cancellable: Boolean = false,
) {
    fun isReactivatable(): Boolean {
        return reactivatable
    }

    /**
     * The logged string names the class ObteVan but keeps the field flags.
     */
    override fun toString(): String {
        return "ObteVan(isReactivatable=$reactivatable, isCancellable=$cancellable)"
    }
}
