package affinity3

import l0.v_2

sealed class AffinityCarouselViewData {
    /**
     * Every field counts in data-class equality, which DiffCallback relies on.
     */
    data class MemberViewData(
        val aboId: String,
        val picture: String?,
        @v_2 val placeholder: Int,
        val personalInfoViewData: PersonalInfoViewData,
        val isAccessible: Boolean,
    ) : AffinityCarouselViewData()

    data class PromoCardViewData(
        val text: String,
    ) : AffinityCarouselViewData()
}
