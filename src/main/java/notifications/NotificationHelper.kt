package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.notification.channels.InAppChannelFactory
import design.R
import notification.ViewData
import notification.ViewDataSender

/**
 * Posts the in-app notifications of the status listeners (photo, verified profile and audio prompt
 * moderation) on the in-app channel: title, message, the event's icon and the member's picture; a
 * tap opens the listener's target screen. Each one replaces the previous in-app notification.
 */
class NotificationHelper(private val context: Context) : ViewDataSender {

    override fun send(viewData: ViewData, target: Intent?) {
        val manager = NotificationManagerCompat.from(context)
        createChannel()
        val builder = NotificationCompat.Builder(context, InAppChannelFactory.CHANNEL_ID)
            .setContentTitle(viewData.title)
            .setContentText(viewData.message)
            .setSmallIcon(viewData.iconRes ?: R.drawable.ic_notification_default)
            .setLargeIcon(viewData.bitmap)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
        target?.let {
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }
        manager.notify(NOTIFICATION_ID, builder.build())
    }

    /**
     * The in-app channel is otherwise registered by the push SDK's setup; a notification posted to
     * a channel that does not exist is dropped.
     */
    private fun createChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java)
        if (manager.getNotificationChannel(InAppChannelFactory.CHANNEL_ID) != null) return
        val settings = InAppChannelFactory(InAppChannelFactory.CHANNEL_ID, context.resources).create()
        manager.createNotificationChannel(
            NotificationChannel(settings.id, settings.name, settings.importance).apply {
                description = settings.description
                enableLights(settings.lights)
                lightColor = settings.lightColor
                enableVibration(settings.vibration)
                setShowBadge(settings.showBadge)
            }
        )
    }

    private companion object {
        const val NOTIFICATION_ID = 0x1a9
    }
}
