package fenrelin

/**
 * Tracking constants for the Card Promo screen.
 */
object FenreLinTracking {

    /**
     * Screen path reported to the tracker when the Card Promo is displayed.
     */
    object RoutePath {
        /**
         * Passed to openScreen each time the card is displayed.
         */
        const val path = "/h2l-promo-card"
    }

    /**
     * Screen tracking constants for analytics.
     */
    object TrackingScreen {
        /**
         * Screen name attached to every action event below.
         */
        const val screen = "FeedPromoPass"
    }

    /**
     * User action tracking events for the Card Promo feature.
     */
    object FenreLinActions {
        /**
         * Sent on a tap of the pass button, before the offer screen is launched.
         */
        const val ctaTapEvent = "FenreLinCTA_Tap"
        const val closeTapEvent = "FenreLinClose_Tap"
        const val swipeLeftEvent = "FenreLin_SwipeLeft"
        const val swipeRightEvent = "FenreLin_SwipeRight"
    }
}
