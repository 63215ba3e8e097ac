/*
 * Holds display-ready values for one upcoming event card: text already formatted as strings, and
 * colors given as resource ids.
 */
package app.events2

import androidx.annotation.ColorRes

data class UpcomingViewData(
    val id: String,
    val title: String,
    val place: String,
    val remainingPlaces: String?,
    val displayChipPartner: Boolean,
    val chip: String?,
    val price: String?,
    val priceBeforeDiscount: String?,
    val day: String,
    val month: String,
    val backgroundUrl: String,
    val isBackgroundGrayscale: Boolean,
    val cta: EventDestination,
    @param:ColorRes val titleColorRes: Int,
    @param:ColorRes val accentColorRes: Int,
    @param:ColorRes val accentLightColorRes: Int
)
