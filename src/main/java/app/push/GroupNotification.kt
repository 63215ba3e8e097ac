/*
 * Builds and posts one summary notification per group of pushes of a single event type. Each call
 * stores the incoming entry, then rebuilds an inbox-style notification from the stored entries,
 * with text, icon, titles and tap target chosen by event type. The group name keys everything: it
 * is attached to both intents, and its hash is the request code of both pending intents and the
 * notification id.
 */
package app.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.navigation.AppRouter
import net.jalvivia.android.app.push.DeleteGroupNotificationReceiver
import net.jalvivia.android.app.push.NotificationStore
import notifications.EventType
import resources.R
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import push.LogContext

class GroupNotification(
    val context: Context,
    private val notificationManager: NotificationManager,
    val router: AppRouter,
    val store: NotificationStore,
    val eventType: EventType,
    val groupName: String,
    val channelId: String,
) : (LogContext) -> Unit {
    override fun invoke(data: LogContext) {
        post(data)
    }

    fun post(notificationEntry: LogContext) {
        // The inbox lines are taken from the front of the list returned here, so its order decides
        // which entries appear.
        val entries = store.addEntries(notificationEntry)
        val builder = NotificationCompat.Builder(context, channelId).setContentTitle(context.getString(R.string.group_notification_title))
        val detailedText = when (eventType) {
            EventType.MAIL -> context.getString(R.string.group_notification_mail)
            EventType.FAVORITE -> context.getString(R.string.group_notification_favorite)
            EventType.VISIT -> context.getString(R.string.group_notification_visit)
            else -> ""
        }
        val smallIconId = when (eventType) {
            EventType.MAIL -> R.drawable.ic_notification_mail
            EventType.FAVORITE -> R.drawable.ic_notification_favorite
            EventType.VISIT -> R.drawable.ic_notification_visit
            else -> R.drawable.ic_notification_default
        }
        val notifBuilder = builder
            .setContentText(detailedText)
            .setSmallIcon(smallIconId)
            .setColor(ContextCompat.getColor(context, R.color.notification_accent))
        val inboxStyle = NotificationCompat.InboxStyle()
        // The inbox style lists at most six entries
        val inboxStyleEntryCount = if (6 > entries.size) entries.size else 6
        // Ten stored entries give a count of 6 and three give 3, so subList never reaches past the
        // end of the list.
        for (entry in entries.subList(0, inboxStyleEntryCount)) {
            // An entry whose joined title and text trim to blank is skipped, so fewer lines than
            // the count may be shown.
            val notificationText = "${entry.title} ${entry.text}".trim().let { if (it.isBlank()) null else it }
            if (notificationText != null) {
                inboxStyle.addLine(notificationText)
            }
        }
        // For types other than mail, favorite and visit, the expanded title falls back to the
        // general group title, since the collapsed text is empty for them.
        inboxStyle.setBigContentTitle(context.getString(when (eventType) {
            EventType.MAIL -> R.string.group_notification_mail
            EventType.FAVORITE -> R.string.group_notification_favorite
            EventType.VISIT -> R.string.group_notification_visit
            else -> R.string.group_notification_title
        }))
        val style = notifBuilder
            .setStyle(inboxStyle)
            .setAutoCancel(true)

        // Dismissing the summary sends the group name to DeleteGroupNotificationReceiver.
        val deleteIntent = Intent(context, DeleteGroupNotificationReceiver::class.java).apply {
            putExtra("notifications_group_name", groupName)
        }
        val groupStyle = style
            .setDeleteIntent(PendingIntent.getBroadcast(context, groupName.hashCode(), deleteIntent, PendingIntent.FLAG_IMMUTABLE))
            .setGroup(groupName)
            .setGroupSummary(true)

        // Tapping opens the screen for the event type, or the main screen for other types.
        val intent = when (eventType) {
            EventType.MAIL -> router.inboxNavigation.inbox()
            EventType.FAVORITE -> router.activitiesNavigation.createFavoritesReceivedIntent()
            EventType.VISIT -> router.activitiesNavigation.createVisitsReceivedIntent()
            else -> router.mainNavigation.createMainIntent()
        }
        intent.putExtra("notifications_group_name", groupName)
        val notification = groupStyle
            .setContentIntent(PendingIntent.getActivity(context, groupName.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE))
            .build()

        // Posting with the same id each time replaces the group's earlier summary rather than
        // adding another notification.
        notificationManager.notify(groupName.hashCode(), notification)
    }
}
