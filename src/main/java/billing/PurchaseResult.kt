package billing

/**
 * Represent the result of a purchase
 */
data class PurchaseResult(
    val productsId: List<String>,
    val token: String
) {
    /**
     * Written out by hand, so it keeps this format if fields are added.
     */
    override fun toString(): String {
        return "PurchaseResult(productsId=$productsId, token=$token)"
    }

}
