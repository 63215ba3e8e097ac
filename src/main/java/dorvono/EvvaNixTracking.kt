/*
 * Holds the fixed tracking names for the end screen: one screen name shared by the display and
 * restart-tap events, and one screen path per LeaveReason.
 */
package dorvono

object EvvaNixTracking {

    object EvvaNixScreen {
        const val SCREEN_NAME: String = "Blind2Date"
    }

    object EndingEvents {
        const val DISPLAY_EVENT = "Blind2Date_Ending_Display"

        const val RESTART_TAP_EVENT = "Blind2Date_EndingRestart_Tap"
    }

    object EndingRoutes {
        const val VOLUNTARY_PATH = "/rendezvousadeux/EndingVoluntary"
        const val REMOTE_LEFT_PATH = "/rendezvousadeux/EndingXLeft"
        const val INACTIVE_PATH = "/rendezvousadeux/EndingInactive"
        const val POST_REVEAL_PATH = "/rendezvousadeux/EndingPostReveal"
    }

}
