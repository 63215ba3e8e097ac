/*
 * Defines the two kinds of carousel item: a member card with picture, placeholder, personal info
 * and an accessibility flag, or a promo card holding text.
 */
package affinity3

import androidx.annotation.DrawableRes

sealed class AffinityCarouselViewData {
    data class MemberViewData(
        val aboId: String,
        val picture: String?,
        @DrawableRes val placeholder: Int,
        val personalInfoViewData: PersonalInfoViewData,
        val isAccessible: Boolean,
    ) : AffinityCarouselViewData()

    data class PromoCardViewData(
        val text: String,
    ) : AffinityCarouselViewData()
}
