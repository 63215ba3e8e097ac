package pushnotification

import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener

/**
 * Hands every callback to each of its listeners in turn; an open or action is handled when one of
 * them handled it.
 */
class NotificationListeners(private val listeners: List<NotificationListener>) : NotificationListener {

    override fun onNotificationPosted(notificationInfo: NotificationInfo) =
        listeners.forEach { it.onNotificationPosted(notificationInfo) }

    override fun onNotificationOpened(notificationInfo: NotificationInfo) =
        listeners.map { it.onNotificationOpened(notificationInfo) }.any { it }

    override fun onNotificationForegroundAction(info: NotificationInfo, button: NotificationActionButtonInfo) =
        listeners.map { it.onNotificationForegroundAction(info, button) }.any { it }

    override fun onNotificationBackgroundAction(info: NotificationInfo, button: NotificationActionButtonInfo) =
        listeners.forEach { it.onNotificationBackgroundAction(info, button) }

    override fun onNotificationDismissed(notificationInfo: NotificationInfo) =
        listeners.forEach { it.onNotificationDismissed(notificationInfo) }
}
