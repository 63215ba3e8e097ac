package push

/**
 * One entry of a grouped notification as NotificationStore keeps it: the notification's id, its
 * title and its text.
 */
data class LogContext(
    val notificationId: String,
    val title: String?,
    val text: String?
)
