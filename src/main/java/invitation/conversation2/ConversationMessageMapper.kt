/*
 * Converts stored conversation messages into chat UI events. toViewData picks a type string for
 * each MessageType and fills every event the same way: resolveSender decides the side by comparing
 * the sender with aboId, formatTime renders the date against the injected clock, and userName is
 * copied into threadId. The constructor values stay fixed, so one instance serves one
 * conversation.
 */
package invitation.conversation2

import android.content.res.Resources
import app.chat.event.ChatEvent
import app.chat.event.MessageSide
import conversation2.Message2
import conversation2.MessageType
import inbox.conversation.R
import java.time.Clock
import java.time.Duration
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class ConversationMessageMapper(
    val clock: Clock,
    val resources: Resources,
    val aboId: String,
    val locale: Locale,
    val userName: String? = null
) {

    /**
     * The date is moved into the clock's zone, and the pattern is chosen from the whole days
     * elapsed. Duration.toDays truncates, so these are 24-hour periods, not calendar days. A
     * message 23 hours old gives 0 and shows only "HH'h'mm", even if it was sent yesterday. At 30
     * hours the result is 1, which adds the abbreviated weekday. Two or more days, or a date in
     * the future (a negative count), falls to the day-and-month pattern.
     */
    private fun formatTime(time: OffsetDateTime, locale: Locale): String {
        val javaLocalDateTime = time.atZoneSameInstant(clock.zone)
        val threshold = Duration.between(time, OffsetDateTime.now(clock)).toDays()
        val formatter = DateTimeFormatter.ofPattern(
            when (threshold) {
                0L -> "HH'h'mm"
                1L -> "EE HH'h'mm"
                else -> "d MMM HH'h'mm"
            }
        ).withLocale(locale)
        return javaLocalDateTime.format(formatter)
    }

    /**
     * A sender equal to aboId is shown on the OTHER side. Any other sender id, including an empty
     * one, is shown as ME.
     */
    private fun resolveSender(sender: String): MessageSide {
        return if (sender == aboId)
            MessageSide.OTHER
        else
            MessageSide.ME
    }

    /**
     * The when is used as an expression over the enum without an else, so adding a MessageType
     * value fails to compile until a branch is added here. The type strings go out unchanged to
     * whatever consumes ChatEvent.Message, so renaming one changes what the chat UI receives.
     */
    fun toViewData(message: Message2): ChatEvent.Message {
        return when (message.type) {
            // The content of an unsupported message is dropped and replaced with a localized
            // notice, and it is rendered as plain text.
            MessageType.UNSUPPORTED -> ChatEvent.Message(
                id = message.id,
                type = "text",
                content = resources.getString(R.string.message_unsupported_type),
                from = resolveSender(message.sender),
                date = formatTime(message.date, locale),
                threadId = userName
            )
            MessageType.TEXT -> ChatEvent.Message(
                id = message.id,
                content = message.content,
                type = "text",
                from = resolveSender(message.sender),
                date = formatTime(message.date, locale),
                threadId = userName
            )
            MessageType.PREDEFINED_REPLY -> ChatEvent.Message(
                id = message.id,
                type = "predefined_reply",
                content = message.content,
                from = resolveSender(message.sender),
                date = formatTime(message.date, locale),
                threadId = userName
            )
            MessageType.GIF -> ChatEvent.Message(
                id = message.id,
                type = "giphy",
                content = message.content,
                from = resolveSender(message.sender),
                date = formatTime(message.date, locale),
                threadId = userName
            )
            MessageType.SONG -> ChatEvent.Message(
                id = message.id,
                type = "spotify",
                content = message.content,
                from = resolveSender(message.sender),
                date = formatTime(message.date, locale),
                threadId = userName
            )
            MessageType.VIDEO_CALL -> ChatEvent.Message(
                id = message.id,
                type = "videocall",
                content = message.content,
                from = resolveSender(message.sender),
                date = formatTime(message.date, locale),
                threadId = userName
            )
            MessageType.VIDEO_CALL_ENABLED -> ChatEvent.Message(
                id = message.id,
                type = "videocall_enabled",
                content = message.content,
                from = resolveSender(message.sender),
                date = formatTime(message.date, locale),
                threadId = userName
            )
            MessageType.AUDIO_CALL -> ChatEvent.Message(
                id = message.id,
                type = "audiocall",
                content = message.content,
                from = resolveSender(message.sender),
                date = formatTime(message.date, locale),
                threadId = userName
            )
            MessageType.SUPER_MESSAGE -> ChatEvent.Message(
                id = message.id,
                type = "super_message",
                content = message.content,
                from = resolveSender(message.sender),
                date = formatTime(message.date, locale),
                threadId = userName
            )
            MessageType.VIDEO_CALL_ENABLED_V2 -> ChatEvent.Message(
                id = message.id,
                type = "videocall_v2_enabled",
                content = message.content,
                from = resolveSender(message.sender),
                date = formatTime(message.date, locale),
                threadId = userName
            )
        }
    }


}
