/*
 * Reacts to Airship callbacks for grouped notifications. When a notification is posted, it reads
 * the event type, group name, channel and entry fields, builds a GroupNotification around that
 * group's NotificationStore, and posts the entry. Opening, dismissing or pressing either kind of
 * action button removes that entry's key from the group's store instead. A missing event type or
 * group name only produces a warning log.
 */
package net.jalvivia.android.app.push

import android.app.NotificationManager
import android.content.Context
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener
import app.navigation.AppRouter
import app.push.GroupNotification
import push.LogContext
import pushnotification.channelId
import pushnotification.entryBody
import pushnotification.entryKey
import pushnotification.entryTitle
import pushnotification.eventType
import pushnotification.groupName

/**
 * This class is in charge of displaying the grouped notifications.
 *
 * The other callbacks remove the notification's entry from the store of its group.
 */
class GroupNotificationListener(
    private val context: Context,
    private val router: () -> AppRouter
) : NotificationListener {

    /**
     * A new GroupNotification and store are built for each posted notification, and the router is
     * resolved at that moment through the supplied function.
     */
    override fun onNotificationPosted(notificationInfo: NotificationInfo) {
        eventType(notificationInfo)?.let { eventType ->
            notificationInfo.message.let { message ->
                groupName(message)?.let { groupName ->
                    val channelId = channelId(notificationInfo)
                    val groupNotification = GroupNotification(
                        context = context,
                        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
                        router = router(),
                        store = NotificationStore.create(groupName, context),
                        channelId = channelId,
                        eventType = eventType,
                        groupName = groupName
                    )
                    val entryKey = entryKey(notificationInfo)
                    val entryTitle = entryTitle(notificationInfo)
                    val entryBody = entryBody(notificationInfo)
                    // An entry without a key is neither posted nor logged.
                    if (null != entryKey) {
                        groupNotification.post(LogContext(entryKey, entryTitle, entryBody))
                    }
                } ?: run {
                    timber.log.Timber.tag("Notifications").w("missing group name for type: $eventType")
                }
            }
        } ?: run {
            timber.log.Timber.tag("Notification").w("Event type is missing")
        }
    }

    override fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean {
        notificationInfo.findGroupNotifier()?.removeEntries(entryKey(notificationInfo))
        // Returning false reports that this listener did not consume the open event; the
        // foreground action below returns false as well.
        return false
    }

    override fun onNotificationDismissed(notificationInfo: NotificationInfo) {
        notificationInfo.findGroupNotifier()?.removeEntries(entryKey(notificationInfo))
    }

    override fun onNotificationBackgroundAction(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo) {
        notificationInfo.findGroupNotifier()?.removeEntries(entryKey(notificationInfo))
    }

    override fun onNotificationForegroundAction(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo): Boolean {
        notificationInfo.findGroupNotifier()?.removeEntries(entryKey(notificationInfo))
        return false
    }

    /**
     * Null when the message carries no group name, in which case these callbacks do nothing.
     * Otherwise a store for that group is created on each call.
     */
    private fun NotificationInfo.findGroupNotifier(): NotificationStore? =
        groupName(message)?.let { groupName ->
            NotificationStore.create(groupName, context)
        }
}
