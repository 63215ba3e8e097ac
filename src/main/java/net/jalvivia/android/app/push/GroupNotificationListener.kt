package net.jalvivia.android.app.push

import android.app.NotificationManager
import android.content.Context
import `as`.d_2
import `as`.e_2
import `as`.g_2
import app.navigation.AppRouter
import app.push.GroupNotification
import pushnotification.LogContext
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
) : g_2 {

    /**
     * Posts only when the event type, group name and entry key are all present. A missing type or
     * group name is logged, and a missing key is skipped without a log.
     */
    override fun c(notificationInfo: e_2) {
        eventType(notificationInfo)?.let { eventType ->
            notificationInfo.b().let { message ->
                groupName(message)?.let { groupName ->
                    val channelId = channelId(notificationInfo)
                    val groupNotification = GroupNotification(
                        context = context,
                        groupManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
                        router = router(),
                        store = NotificationStore.parseEntry(channelId, context),
                        channelId = channelId,
                        eventType = eventType,
                        groupName = groupName
                    )
                    val entryKey = entryKey(notificationInfo)
                    val entryTitle = entryTitle(notificationInfo)
                    val entryBody = entryBody(notificationInfo)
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

    override fun a(notificationInfo: e_2): Boolean {
        // Returning false leaves the notification open to other handling after the entry is
        // removed.
        notificationInfo.findGroupNotifier()?.removeEntries(entryKey(notificationInfo))
        return false
    }

    override fun e(notificationInfo: e_2) {
        notificationInfo.findGroupNotifier()?.removeEntries(entryKey(notificationInfo))
    }

    override fun b(notificationInfo: e_2, actionButtonInfo: d_2) {
        notificationInfo.findGroupNotifier()?.removeEntries(entryKey(notificationInfo))
    }

    override fun d(notificationInfo: e_2, actionButtonInfo: d_2): Boolean {
        notificationInfo.findGroupNotifier()?.removeEntries(entryKey(notificationInfo))
        return false
    }

    /**
     * Returns null when the message has no group name, so the callbacks do nothing then.
     */
    private fun e_2.findGroupNotifier(): NotificationStore? =
        groupName(b())?.let { groupName ->
            NotificationStore.parseEntry(groupName, context)
        }
}
