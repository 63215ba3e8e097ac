/*
 * Groups compile-time string constants, with one screen name in one nested object and analytics
 * event names in the other, so code can refer to them by constant instead of repeating literals.
 */
package live.videoroom.ui

object CylaRaTracking {

    object CylaRaScreen {
        const val cylaRa = "CylaRa"
    }

    object CylaRaEvents {
        /**
         * Each value is the exact event name, so editing a string changes the name wherever the
         * constant is used, while renaming a constant changes only the Kotlin code.
         */
        const val toasterModerationDisplay = "CylaRa_ToasterModeration_Display"
        const val toasterModerationCloseTap = "CylaRa_ToasterModerationClose_Tap"

        /**
         * The microphone and camera prompts each have a matching Ok and Nok event pair.
         */
        const val micAccessOkTap = "CylaRa_PopinMicroAccessCtaOk_tap"
        const val micAccessNokTap = "CylaRa_PopinMicroAccessCtaNok_tap"
        const val camAccessOkTap = "CylaRa_PopinCamAccessCtaOk_tap"
        const val camAccessNokTap = "CylaRa_PopinCamAccessCtaNok_tap"

        const val liveRoomDisplay = "CylaRa_LiveRoom_Display"
        const val liveRoomLeaveTap = "CylaRa_LiveRoomLeave_Tap"
        const val liveRoomCamAccessMenuTap = "CylaRa_LiveRoomCamAccessMenu_tap"


        const val minimizedTap = "CylaRa_Minimized_Tap"

        const val cardTap = "CylaRa_Card_Tap"
        const val viewProfileCtaTap = "CylaRa_ViewProfileCta_Tap"

        const val liveRoomCoachmarkNotifLikeDisplay = "CylaRa_LiveRoomCoachmarkNotifLike_Display"
    }

}
