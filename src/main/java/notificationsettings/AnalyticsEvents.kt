/*
 * Constant strings for analytics tracking in notification settings, grouped into actions,
 * notification types and tracking labels. The object holds no state, and values are read as
 * AnalyticsEvents.Group.name.
 */
package notificationsettings

internal object AnalyticsEvents {

    /**
     * Each tracking label below ends with one of these action names.
     */
    object Action {
        const val display = "Display"
        const val tap = "Tap"
    }

    object NotificationType {
        const val notification = "Notification"
        const val messagesReceived = "MessagesReceived"
        const val visitsReceived = "VisitsReceived"
        const val likesReceived = "LikesReceived"
        const val belleVo = "BelleVo"
        const val event = "Event"
        const val dailySummary = "DailySummary"
        const val meeticOffers = "MeeticOffers"
        const val partnersOffers = "PartnersOffers"
        const val matchGroupOffers = "MatchGroupOffers"
    }

    /**
     * Display labels join a type-like prefix and an action with an underscore, for example
     * VisitsReceived and Display give VisitsReceived_Display.
     */
    object NotificationTrackingLabel {
        const val messageReceivedDisplay = "MessageReceived_Display"
        const val visitsReceivedDisplay = "VisitsReceived_Display"
        const val likesReceivedDisplay = "LikesReceived_Display"
        const val belleVoDisplay = "BelleVo_Display"
        const val eventDisplay = "Event_Display"
        const val dailySummaryDisplay = "DailySummary_Display"
        const val offersDisplay = "Offers_Display"

        /**
         * Tap labels start with a channel name, not a notification type.
         */
        const val mailTap = "Mail_Tap"
        const val pushTap = "Push_Tap"
        const val siteTap = "Site_Tap"
    }
}
