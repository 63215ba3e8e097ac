package live.audio.analytics

/**
 * Analytics constants for audio room tracking.
 * Contains event names and screen identifiers.
 */
object CylaRaAnalytics {

    // ─────────────────────────────────────────────────────────────
    // Screen Identifiers
    // ─────────────────────────────────────────────────────────────

    /**
     * Screen identifiers for audio room analytics tracking.
     */
    object CylaRaScreens {
        /**
         * Screen name sent with audio room tracking; changing it splits reports from older data.
         */
        const val cylaRaName = "CylaRa"
    }

    // ─────────────────────────────────────────────────────────────
    // Event Identifiers
    // ─────────────────────────────────────────────────────────────

    /**
     * Event identifiers for audio room analytics tracking.
     */
    object CylaRaEvents {
        // Room Full
        const val roomFullPopinDisplay = "CylaRa_PopinRoomFull_Display"
        /**
         * Each popin has a Display event when shown and a CtaTap event when its button is pressed.
         */
        const val roomFullCtaTap = "CylaRa_PopinRoomFullCta_Tap"

        // Technical Issue
        const val techIssuePopinDisplay = "CylaRa_PopinTechIssue_Display"
        const val techIssueCtaTap = "CylaRa_PopinTechIssueCta_Tap"

        // No Access
        const val noAccessPopinDisplay = "CylaRa_PopinNoAccess_Display"
        const val noAccessCtaTap = "CylaRa_PopinNoAccessCta_Tap"
        /**
         * This event has no matching CtaTap constant.
         */
        const val liveRoomUserNoAccessDisplay = "CylaRa_LiveRoomUserNoAccess_Display"

        // Live Room User Registration
        const val liveRoomUserRegPopinDisplay = "CylaRa_PopinLiveRoomUserReg_Display"
        const val liveRoomUserRegCtaTap = "CylaRa_PopinLiveRoomUserRegCta_Tap"

        // Live Room No Access User Registration
        const val liveRoomNoAccessUserRegDisplay = "CylaRa_PopinLiveRoomNoAccessUserReg_Display"
        const val liveRoomNoAccessUserRegCtaTap = "CylaRa_PopinLiveRoomNoAccessUserRegCta_Tap"

        // Live Room User Subscription - No Access
        const val liveRoomUserSubNoAccessDisplay = "CylaRa_PopinLiveRoomUserSubNoAccess_Display"
    }
}
