/*
 * Describes what a promo slot shows: either a Success card with texts, icon resource and tracking
 * tags, or Hidden with no content.
 */
package app.promo.presentation

public sealed class PromoState {

    public data class Success(
        val title: String,
        val desc: String,
        val cta: String,
        val iconResId: Int,
        val productTypeName: String,
        val categoryTag: String,
        val actionClickTag: String,
        val actionDisplayTag: String,
        val labelTag: String,
        val actionCode: String
    ) : PromoState()

    public object Hidden : PromoState()
}
