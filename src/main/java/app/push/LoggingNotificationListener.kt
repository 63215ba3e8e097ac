/*
 * Listens to Airship notification events and only logs them under the Push tag. Each event is
 * logged as one info line with the event name and notification id, followed by one debug line for
 * each extra in the push bundle. The open and foreground-action callbacks return false, reporting
 * that this listener did not handle the event.
 */
package app.push

import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener
import timber.log.Timber

object LoggingNotificationListener : NotificationListener {
    override fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean {
        Timber.tag("Push").i("opened:${notificationInfo.notificationId}")
        notificationInfo.logExtras()
        return false
    }

    override fun onNotificationBackgroundAction(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo) {
        Timber.tag("Push").i("bg_action:${notificationInfo.notificationId}")
        notificationInfo.logExtras()
    }

    override fun onNotificationPosted(notificationInfo: NotificationInfo) {
        Timber.tag("Push").i("posted:${notificationInfo.notificationId}")
        notificationInfo.logExtras()
    }

    override fun onNotificationForegroundAction(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo): Boolean {
        Timber.tag("Push").i("fg_action:${notificationInfo.notificationId}")
        notificationInfo.logExtras()
        return false
    }

    override fun onNotificationDismissed(notificationInfo: NotificationInfo) {
        Timber.tag("Push").i("dismissed:${notificationInfo.notificationId}")
        notificationInfo.logExtras()
    }

    /**
     * Logs each key and its value from the message's push bundle; the safe call skips logging when
     * keySet returns null.
     */
    fun NotificationInfo.logExtras() {
        message.pushBundle.keySet()?.forEach { key ->
            Timber.tag("Push").d("$key: ${message.pushBundle.get(key)}")
        }
    }
}
