package viewdata

/**
 * A reactivation breaker's content: whether the pass can be reactivated and the time it has left.
 */
data class ReactivationViewData(val reactivatable: Boolean, val endDate: String)
