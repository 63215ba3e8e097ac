package pushnotification

import app.tracker.EventTracker
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener
import pushevents.EventHandler

/**
 * The autopilot's moderation listener, written from its one caller: its tracker and event handler
 * are given as providers, and no push the app handles calls on them, so it handles none.
 */
class ModerationListener(
    private val tracker: () -> EventTracker,
    private val eventHandler: () -> EventHandler,
) : NotificationListener {

    override fun onNotificationPosted(notificationInfo: NotificationInfo) {}

    override fun onNotificationOpened(notificationInfo: NotificationInfo) = false

    override fun onNotificationForegroundAction(info: NotificationInfo, button: NotificationActionButtonInfo) = false

    override fun onNotificationBackgroundAction(info: NotificationInfo, button: NotificationActionButtonInfo) {}

    override fun onNotificationDismissed(notificationInfo: NotificationInfo) {}
}
