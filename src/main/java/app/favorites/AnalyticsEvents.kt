/*
 * Groups string constants used as analytics event names, source labels and a route path for the
 * likes lists. The nested objects hold only compile-time values, so callers read them as inlined
 * constants, with no state and no initialization order to respect.
 */
package app.favorites

object AnalyticsEvents {

    object LikesListEvents {
        const val receivedDisplay = "ListOfLikesReceived_Display"
        const val receivedEmptyDisplay = "ListOfLikesReceived_Empty_Display"
        const val receivedEmptyCtaClick = "ListOfLikesReceived_Empty_CTA_Click"
        const val receivedEmptyTapOnline = "ListOfLikesReceived_Empty_Tap_Online"
        const val receivedCardTap = "ListOfLikesReceived_Card_Tap"
        const val receivedScammerTap = "ListOfLikesReceived_Scammer_Tap"
        const val receivedMemberClosedByUserTap = "ListOfLikesReceived_MemberClosedByUser_Tap"
        const val receivedCtaTap = "ListOfLikesReceived_Cta_Tap"
        /**
         * Holds the same string as sentMessageTapLegacy, so events sent under either constant are
         * recorded identically.
         */
        const val sentMessageTap = "ListOfLikesSent_Message_Tap"

        const val receivedLikeTap = "ListOfLikesReceived_Like_Tap"
        const val sentDisplay = "ListOfLikesSent_Display"
        const val sentEmptyDisplay = "ListOfLikesSent_Empty_Display"
        const val sentEmptyTapOnline = "ListOfLikesSent_Empty_Tap_Online"
        const val sentCardTap = "ListOfLikesSent_Card_Tap"
        const val sentScammerTap = "ListOfLikesSent_Scammer_Tap"
        const val sentMemberClosedByUserTap = "ListOfLikesSent_MemberClosedByUser_Tap"
        const val sentMessageTapLegacy = "ListOfLikesSent_Message_Tap"
        const val sentCtaTap = "ListOfLikesSentCTA_Tap"
    }

    object SourceEvents {
        const val activitySource = "Activity"
        const val galbeZaSource = "GalbeZa"
    }

    /**
     * Path of the received-likes screen within the activities favorites section.
     */
    object FavoritesRoutes {
        const val receivedRoute = "/activities/favorites/received"
    }
}
