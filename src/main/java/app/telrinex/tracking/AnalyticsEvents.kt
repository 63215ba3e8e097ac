/*
 * Holds constant analytics event names and one route path, grouped by feature.
 */
package app.telrinex.tracking

internal object AnalyticsEvents {
    object Blind2DateEvents {
        const val NAME = "Blind2Date"
    }

    object CylaRaEvents {
        /**
         * Each OK/NOK pair names the two buttons of one access pop-in, for the microphone or the
         * camera.
         */
        const val POPIN_MICRO_ACCESS_CTA_OK = "CylaRa_PopinMicroAccessCtaOk_tap"
        const val POPIN_MICRO_ACCESS_CTA_NOK = "CylaRa_PopinMicroAccessCtaNok_tap"
        const val POPIN_CAM_ACCESS_CTA_OK = "CylaRa_PopinCamAccessCtaOk_tap"
        const val POPIN_CAM_ACCESS_CTA_NOK = "CylaRa_PopinCamAccessCtaNok_tap"
        const val LIVE_ROOM_CAM_ACCESS_MENU = "CylaRa_LiveRoomCamAccessMenu_tap"
        const val CONTEXTUAL_MENU_DISPLAY = "CylaRa_ContextualMenu_Display"
        const val CONTEXTUAL_MENU_CLOSE = "CylaRa_ContextualMenuClose_Tap"
        /**
         * Uses the Blind2Date prefix although grouped with the CylaRa events.
         */
        const val BLIND2DATE_ONE_TO_ONE_DISPLAY = "Blind2Date_OneToOne_Display"
    }

    object Blind2DateRoutes {
        /**
         * This is a route path rather than an event name, so it starts with a slash.
         */
        const val ONE_TO_ONE_READY_PATH = "/blind2date/OneToOneReady"
    }
}
