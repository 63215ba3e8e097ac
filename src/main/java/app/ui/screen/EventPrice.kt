/*
 * Holds the two event prices and their currency, filled in by toSocialEvent.
 */
package app.ui.screen

data class EventPrice(
    val subPrice: Float,
    val regPrice: Float,
    val currencyCode: String,
)
