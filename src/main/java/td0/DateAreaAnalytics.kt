/*
 * Groups fixed string constants for date-area analytics into three nested objects: section names,
 * presence values, and event names. Each event name is a separate constant for its display or tap
 * action.
 */
package td0

object DateAreaAnalytics {

    /**
     * Section identifiers, one for the date area and one for the blind-date flow.
     */
    object Section {
        const val DATE_AREA = "DateArea"
        const val BLIND_TO_DATE = "Blind2Date"
    }

    object Presence {
        const val ONLINE = "Online"
        const val OPEN = "open"
        const val CLOSE = "close"
    }

    /**
     * Display and tap events come in pairs for each element, plus one popin display event.
     */
    object EventName {
        const val SECTION_DISPLAY = "DateArea_Section_Display"

        const val TOUCH_POINT_DISPLAY = "Blind2Date_touchPointDateArea_display"
        const val TOUCH_POINT_OPEN_TAP = "Blind2Date_touchPointDateAreaOpen_tap"

        const val DATE_SPOT_DISPLAY = "DateArea_dateSpot_display"
        const val DATE_SPOT_TAP = "DateArea_dateSpot_tap"

        const val LIVE_ROOM_DISPLAY = "DateArea_liveRoom_display"
        const val LIVE_ROOM_WITHOUT_ACCESS_DISPLAY = "DateArea_liveRoomWithoutAccess_display"
        const val LIVE_ROOM_TAP = "DateArea_liveRoom_tap"
        const val LIVE_ROOM_WITHOUT_ACCESS_TAP = "DateArea_liveRoomWithoutAccess_tap"

        const val DATE_ROOM_BANNER_EVOLUTION_DISPLAY = "DateArea_DateRoomBannerEvolution_Display"
        const val DATE_ROOM_BANNER_EVOLUTION_TAP = "DateArea_DateRoomBannerEvolution_Tap"
        const val DATE_ROOM_BANNER_EVOLUTION_POPIN_DISPLAY =
            "DateArea_DateRoomBannerEvolutionPopin_Display"
    }
}
