/*
 * Groups constant string identifiers for one screen name and two tap event names, nested by kind.
 */
package live.room.minified

object CylaRaTracking {

    object CylaRaTrackingScreen {
        const val NAME = "CylaRa"
    }

    object CylaRaTrackingEvents {
        const val CLOSE_TAP_EVENT = "CylaRa_RoomMinimizedClose_Tap"
        const val OPEN_FULLSCREEN_TAP_EVENT = "CylaRa_RoomMinimizedOpenFullScreen_Tap"
    }
}
