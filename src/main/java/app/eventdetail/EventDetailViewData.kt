/*
 * Holds display-ready values for one event detail screen, as carried by the success state.
 * Nullable fields may be absent, and the two accent fields hold Android color resource IDs rather
 * than color values.
 */
package app.eventdetail

import androidx.annotation.ColorRes
import unsubscribe.Unsubscribe

data class EventDetailViewData(
    val title: String,
    val subtitle: String,
    val category: String?,
    val imageUrl: String,
    val displayBlueOverlay: Boolean,
    val isGrayScale: Boolean,
    val description: String,
    val date: String,
    val timeDetail: String,
    val venueTitle: String,
    val venueDescription: String?,
    val attendants: String?,
    val statusText: String?,
    val price: String?,
    val regPriceReminder: String?,
    val subPriceReminder: String?,
    val cta: CtaViewData?,
    val banner: Banner?,
    val registeredEventDisplay: Boolean,
    val unsubscribe: Unsubscribe?,
    @ColorRes val accentColorRes: Int,
    @ColorRes val accentLightColorRes: Int,
    val attendeesViewData: CtaLayout,
    val isOtherCountryEvent: Boolean,
) {
    /**
     * Optional banner content, where the description defaults to null so a title alone is enough
     * to build one.
     */
    data class Banner(
        val title: String,
        val description: String? = null
    )
}
