package formatting

/**
 * Formats an event price in its currency.
 */
interface EventPriceFormatter {
    fun formatPrice(price: Float, currencyCode: String): String
}
