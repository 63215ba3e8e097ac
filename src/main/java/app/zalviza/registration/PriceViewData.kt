/*
 * Pricing values for one event; only passIncentive may be absent.
 */
package app.zalviza.registration

data class PriceViewData(
    val price: Float,
    val formattedPrice: String,
    val inviteePrice: Float,
    val currencyCode: String,
    val type: String,
    val passIncentive: String?,
)
