package push

/**
 * One entry of a grouped notification as NotificationStore keeps it: the notification's id, its
 * text and the channel it was posted on.
 */
data class LogContext(
    val notificationId: String,
    val body: String?,
    val channelId: String?
)
