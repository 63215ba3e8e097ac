package app.notification

/**
 * The settings of one notification channel (id, user-visible name, importance and the options the
 * channel factories set), which the push setup registers with the push SDK.
 */
class NotificationChannelBuilder(
    val id: String,
    val name: String,
    val importance: Int
) {
    var description: String? = null
    var lights: Boolean = false
    var lightColor: Int = 0
    var vibration: Boolean = false
    var showBadge: Boolean = true
}
