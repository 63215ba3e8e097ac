package pushnotification

import app.notification.channels.MessageChannelFactory
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.PushMessage
import notifications.EventType

/**
 * What a push tells of its notification: its event type (an EventType code under "type"), the group
 * it joins ("group"), its channel (the message channel when the push names none) and its entry: the
 * push's id, title and alert.
 */
fun eventType(info: NotificationInfo): EventType? = EventType.fromCode(info.message.getExtra("type"))

fun groupName(message: PushMessage): String? = message.getExtra("group")

fun channelId(info: NotificationInfo): String = info.message.getNotificationChannel(MessageChannelFactory.CHANNEL_ID)

fun entryKey(info: NotificationInfo): String? = info.message.sendId

fun entryTitle(info: NotificationInfo): String? = info.message.title

fun entryBody(info: NotificationInfo): String? = info.message.alert
