package app.videoroom.moderation

/**
 * Analytics names reported with roomId by the moderation menu; all share the "CylaRa" category.
 */
object AppTrackerNames {

    object Event {
        const val DISPLAY_EVENT = "CylaRa_ContextualMenu_Display"
        const val MUTE_TAP_EVENT = "CylaRa_ContextualMenuMute_Tap"
        const val UNMUTE_TAP_EVENT = "CylaRa_ContextualMenuUnmute_Tap"
        const val CLOSE_TAP_EVENT = "CylaRa_ContextualMenuClose_Tap"
    }

    object Category {
        const val CATEGORY = "CylaRa"
    }
}
