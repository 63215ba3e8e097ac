/*
 * Holds the fixed strings for lobby analytics, split into screen routes, event names and a source
 * name. The constant names are only Kotlin identifiers, but the string values are what gets
 * reported, so changing a value changes the recorded data.
 */
package live.lobby

/**
 * Event names and routes used for lobby analytics.
 */
internal object AnalyticsEvents {

    object LobbyRoutes {
        const val PRE_LOBBY_ROUTE = "/lobby/pre-lobby"
        const val WAITING_LOBBY_ROUTE = "/lobby/waiting-lobby"
        const val LOBBY_READY_ROUTE = "/lobby/lobby-ready"
        /**
         * Unlike the other routes, this one is under /blind2date rather than /lobby.
         */
        const val LEAVE_LOBBY_WARNING_ROUTE = "/blind2date/PopinWarningLeaveLobby"
    }

    object LobbyEvents {
        const val ONBOARDING_LOBBY_DISPLAY = "Blind2Date_OnboardingLobby_Display"
        /**
         * Split across lines only for length; the value is a single string.
         */
        const val ONBOARDING_LOBBY_CONTINUE_TAP =
            "Blind2Date_OnboardingLobbyContinue_Tap"
        const val ONBOARDING_LOBBY_CLOSE_TAP = "Blind2Date_OnboardingLobbyClose_Tap"
        const val WAITING_ROOM_LOBBY_DISPLAY = "Blind2Date_WaitingRoomLobby_Display"
        const val WAITING_ROOM_LOBBY_CLOSE_TAP =
            "Blind2Date_WaitingRoomLobbyClose_Tap"
        /**
         * The suffix casing varies: some events end in _display and others in _Display or _Tap.
         * Each string is sent exactly as written, so anything matching these names must use the
         * same case.
         */
        const val LOBBY_GROUP_READY_DISPLAY = "Blind2Date_LobbyGroupReady_display"
        const val LOBBY_GROUP_READY_JOIN_WITH_MIC_TAP =
            "Blind2Date_LobbyGroupReadyJoinWithMic_Tap"
        const val LOBBY_GROUP_READY_CLOSE_TAP =
            "Blind2Date_LobbyGroupReadyClose_Tap"
        const val LOBBY_ERROR_POPIN_DISPLAY = "Blind2Date_LobbyErrorPopin_display"
        const val BAN_POPIN_DISPLAY = "Blind2Date_BanPopin_display"
        /**
         * Microphone permission events use the CylaRa prefix rather than Blind2Date.
         */
        const val AUDIO_ROOM_MIC_ACCESS_OK_TAP = "CylaRa_PopinMicroAccessCtaOk_tap"
        const val AUDIO_ROOM_MIC_ACCESS_NOK_TAP =
            "CylaRa_PopinMicroAccessCtaNok_tap"
        const val LEAVE_LOBBY_WARNING_DISPLAY =
            "Blind2Date_PopinWarningLeaveLobby_Display"
        const val LEAVE_LOBBY_WARNING_CLOSE_TAP =
            "Blind2Date_PopinWarningLeaveLobbyClose_Tap"
        const val LEAVE_LOBBY_WARNING_LEAVE_TAP =
            "Blind2Date_PopinWarningLeaveLobbyLeave_Tap"
    }

    object Blind2DateSource {
        const val NAME = "Blind2Date"
    }
}
