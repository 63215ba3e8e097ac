/*
 * Gathers string constants for the ElsaDex feature: status labels, the product name and analytics
 * event names. Event names follow a Screen_Element_Action pattern, and each of the likes-received
 * and visits lists has a boost banner (display, tap, close tap), a boost CTA and a CTAEmpty
 * variant (display, tap). As const vals they are inlined wherever they are used.
 */
package elsadex

object ElsaDexEvents {

    object StatusLabels {
        const val buy = "Buy"
        const val available = "Available"
        const val active = "Active"
        const val mini = "Mini"
        const val confirmed = "Confirmed"
    }

    object ProductLabels {
        const val elsaDexName = "ElsaDex"
    }

    object ListEvents {
        const val likesBannerDisplay = "ListOfLikesReceived_BoostBanner_Display"
        const val likesBannerTap = "ListOfLikesReceived_BoostBanner_Tap"
        const val likesBannerCloseTap = "ListOfLikesReceived_BoostBannerClose_Tap"
        const val likesCtaDisplay = "ListOfLikesReceived_BoostCTA_Display"
        const val likesCtaTap = "ListOfLikesReceived_BoostCTA_Tap"
        const val likesCtaEmptyDisplay = "ListOfLikesReceived_BoostCTAEmpty_Display"
        const val likesCtaEmptyTap = "ListOfLikesReceived_BoostCTAEmpty_Tap"
        const val visitsBannerDisplay = "ListOfVisits_BoostBanner_Display"
        const val visitsBannerTap = "ListOfVisits_BoostBanner_Tap"
        const val visitsBannerCloseTap = "ListOfVisits_BoostBannerClose_Tap"
        const val visitsCtaDisplay = "ListOfVisits_BoostCTA_Display"
        const val visitsCtaTap = "ListOfVisits_BoostCTA_Tap"
        const val visitsCtaEmptyDisplay = "ListOfVisits_BoostCTAEmpty_Display"
        const val visitsCtaEmptyTap = "ListOfVisits_BoostCTAEmpty_Tap"
    }
}
