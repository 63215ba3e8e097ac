/*
 * Holds the register and subscribe prices as Float values along with their currency code.
 */
package zalviza

data class Price(
    val registerPrice: Float,
    val subscribePrice: Float,
    val currencyCode: String
)
