/*
 * Turns a conversation's data into an ordered list of chat events for display: an optional typing
 * indicator first, then each message, each followed by a date separator when needed, and finally a
 * banner when the member is mutual. mapConversation drives the walk. mapMessage picks a type tag
 * per message type and sends receipt text to receiptLabel, super messages to toGalbeZa and every
 * time value to formatTime, which formats in the injected clock's zone. Which side sent a message
 * is decided by comparing the sender id with aboId.
 */
package app.chat.event

import android.content.res.Resources
import conversation2.ConversationData
import conversation2.Message2
import conversation2.MessageType
import conversation2.ReceiptStatus
import gender.GenderResIdProvider
import inbox.conversation.R
import remoteconfig.RemoteConfigProvider
import java.time.Clock
import java.time.Duration
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Every field is a val fixed at construction and results live in local lists, so one instance can
 * map many conversations. displayName, null by default, is copied onto every message event.
 */
class ConversationContentMapper(
    private val clock: Clock,
    private val resources: Resources,
    private val aboId: String,
    private val locale: Locale,
    private val placeholderFormatter: GenderResIdProvider,
    private val displayName: String? = null,
    private val remoteConfig: RemoteConfigProvider
) {

    /**
     * Events follow the input order of messages. Index 0 is the only message passed as first, so
     * only it can get a receipt label, and each message's separator is judged against the message
     * at the next index.
     */
    fun mapConversation(conversationData: ConversationData): List<ChatEvent> {

        val chatEvents = mutableListOf<ChatEvent>()

        // The typing indicator goes first, with the member's nickname filled into the localized
        // format string.
        if (conversationData.isMemberTyping) {
            chatEvents += ChatEvent.Typing(
                resources.getString(R.string.conversation_member_is_typing).format(conversationData.member.nickname)
            )
        }

        // The walk appends to chatEvents as a side effect, and the lambda returns Unit.
        val mappedMessages = conversationData.messages.mapIndexed { index, message ->

            chatEvents += mapMessage(message, index == 0, conversationData.hasReadReceiptRights)

            val nextMessage = conversationData.messages.getOrNull(index + 1)

            // The separator goes after its message and carries that message's own time. The last
            // message always gets one, because the entry after it is null.
            if (shouldShowTimestamp(message, nextMessage)) {
                chatEvents += ChatEvent.Date(formatTime(message.date, locale))
            }
            Unit
        }
        println(mappedMessages)

        // When present, the banner is always the last event.
        belleVoBanner(conversationData)?.let { chatEvents += it }

        return chatEvents
    }

    /**
     * Returns null unless the member is mutual. Each side gets a placeholder resource chosen from
     * its gender, next to its picture URL.
     */
    private fun belleVoBanner(
        conversationData: ConversationData
    ): ChatEvent.BelleVo? =
        conversationData.member.takeIf { it.isMutual }?.let { member ->
            ChatEvent.BelleVo(
                memberPictureUrl = member.photoHref,
                memberPicturePlaceholder = placeholderFormatter.getTitleResId(member.gender),
                memberMePictureUrl = conversationData.memberMe.pictureUrl,
                memberMePicturePlaceholder = placeholderFormatter.getTitleResId(conversationData.memberMe.gender),
                title = resources.getString(R.string.conversation_hobbies_mutual_match_title),
                picture = InterestsPictureViewData(
                    pictureIcon = R.drawable.ic_mutual_match_interests,
                    pictureTint = R.color.mutual_match_interests_tint,
                    pictureBackground = R.drawable.bg_mutual_match_interests
                )
            )
        }

    /**
     * The when has no else branch, so any new MessageType value needs a branch here. Only TEXT,
     * GIF, SONG and super messages pass receipt text, and the other branches do not set one.
     */
    private fun mapMessage(
        message: Message2,
        isFirstMessage: Boolean = false,
        hasReadReceiptRights: Boolean
    ): ChatEvent.Message =
        when (message.type) {

            // Unsupported messages ignore the message content and show a fixed localized string
            // instead.
            MessageType.UNSUPPORTED -> ChatEvent.Message(
                id = message.id,
                content = resources.getString(R.string.message_unsupported_type),
                type = "text",
                from = message.sender.toSender(),
                date = formatTime(message.date, locale),
                displayName = displayName
            )

            MessageType.TEXT -> ChatEvent.Message(
                id = message.id,
                content = message.content,
                type = "text",
                from = message.sender.toSender(),
                date = formatTime(message.date, locale),
                displayName = displayName,
                receiptText = receiptLabel(
                    message = message,
                    isFirstMessage = isFirstMessage,
                    hasReadReceiptRights = hasReadReceiptRights
                )
            )

            MessageType.PREDEFINED_REPLY -> ChatEvent.Message(
                id = message.id,
                content = message.content,
                type = "predefined_reply",
                from = message.sender.toSender(),
                date = formatTime(message.date, locale),
                displayName = displayName
            )

            MessageType.GIF -> ChatEvent.Message(
                id = message.id,
                content = message.content,
                type = "giphy",
                from = message.sender.toSender(),
                date = formatTime(message.date, locale),
                displayName = displayName,
                receiptText = receiptLabel(
                    message = message,
                    isFirstMessage = isFirstMessage,
                    hasReadReceiptRights = hasReadReceiptRights
                )
            )

            MessageType.SONG -> ChatEvent.Message(
                id = message.id,
                content = message.content,
                type = "spotify",
                from = message.sender.toSender(),
                date = formatTime(message.date, locale),
                displayName = displayName,
                receiptText = receiptLabel(
                    message = message,
                    isFirstMessage = isFirstMessage,
                    hasReadReceiptRights = hasReadReceiptRights
                )
            )

            MessageType.VIDEO_CALL -> ChatEvent.Message(
                id = message.id,
                content = message.content,
                type = "videocall",
                from = message.sender.toSender(),
                date = formatTime(message.date, locale),
                displayName = displayName
            )

            MessageType.VIDEO_CALL_ENABLED -> ChatEvent.Message(
                id = message.id,
                content = message.content,
                type = "videocall_enabled",
                from = message.sender.toSender(),
                date = formatTime(message.date, locale),
                displayName = displayName
            )

            MessageType.AUDIO_CALL -> ChatEvent.Message(
                id = message.id,
                content = message.content,
                type = "audiocall",
                from = message.sender.toSender(),
                date = formatTime(message.date, locale),
                displayName = displayName
            )

            // Super messages branch again, on pictures and a remote flag, inside toGalbeZa.
            MessageType.SUPER_MESSAGE -> message.toGalbeZa(
                isFirstMessage = isFirstMessage,
                hasReadReceiptRights = hasReadReceiptRights
            )

            MessageType.VIDEO_CALL_ENABLED_V2 -> ChatEvent.Message(
                id = message.id,
                content = message.content,
                type = "videocall_v2_enabled",
                from = message.sender.toSender(),
                date = formatTime(message.date, locale),
                displayName = displayName
            )
        }

    /**
     * The picture variant is used only when the first picture exists and is non-null and the
     * remote flag is exactly true. A missing or null flag falls back to the plain super message,
     * which uses the same receipt rule.
     */
    private fun Message2.toGalbeZa(
        isFirstMessage: Boolean = false,
        hasReadReceiptRights: Boolean
    ) = if (pictures.firstOrNull() != null &&
        (remoteConfig.getNamespace("feature-flip").getBoolean("super_message_photos") == true)) {
        ChatEvent.Message(
            id = id,
            content = content,
            type = "super_message_with_pictures",
            from = sender.toSender(),
            picture = pictures.first(),
            date = formatTime(date, locale),
            displayName = displayName,
            receiptText = receiptLabel(
                message = this,
                isFirstMessage = isFirstMessage,
                hasReadReceiptRights = hasReadReceiptRights
            )
        )
    } else {
        ChatEvent.Message(
            id = id,
            content = content,
            type = "super_message",
            from = sender.toSender(),
            date = formatTime(date, locale),
            displayName = displayName,
            receiptText = receiptLabel(
                message = this,
                isFirstMessage = isFirstMessage,
                hasReadReceiptRights = hasReadReceiptRights
            )
        )
    }

    /**
     * A label is produced only when all three hold: read-receipt rights, the first message, and a
     * sender that maps to ME. Every other case returns null.
     */
    private fun receiptLabel(
        message: Message2,
        isFirstMessage: Boolean,
        hasReadReceiptRights: Boolean
    ): String? =
        when {
            hasReadReceiptRights &&
                    isFirstMessage &&
                    message.sender.toSender() == MessageSide.ME -> {
                // A READ status without a receipt date falls back to the sent wording, using the
                // message's own time.
                if (message.receiptStatus == ReceiptStatus.READ &&
                    message.receiptDate != null
                ) {
                    resources.getString(R.string.conversation_receipt_read)
                        .format(formatTime(message.receiptDate, locale))
                } else {
                    resources.getString(R.string.conversation_receipt_sent)
                        .format(formatTime(message.date, locale))
                }
            }
            else -> null
        }

    /**
     * The pattern depends on whole elapsed 24-hour periods, not calendar days. A message 23 hours
     * old still shows time only, e.g. 14h05, while one 30 hours old gives toDays 1 and adds the
     * weekday. From 48 hours on, the day and month are shown.
     */
    private fun formatTime(time: OffsetDateTime, locale: Locale): String {
        val localizedTime = time.atZoneSameInstant(clock.zone)
        // A future time gives a negative duration, and toDays truncates it to 0 when it is under a
        // day, so the time-only pattern is used.
        val todayDuration = Duration.between(time, OffsetDateTime.now(clock))

        val pattern = when (todayDuration.toDays()) {
            0L -> "HH'h'mm"
            1L -> "EE HH'h'mm"
            else -> "d MMM HH'h'mm"
        }

        return DateTimeFormatter.ofPattern(pattern)
            .withLocale(locale)
            .let { localizedTime.format(it) }
    }

    /**
     * An id equal to aboId means the other side. Every other id maps to ME.
     */
    fun String.toSender(): MessageSide {
        return if (this == aboId) MessageSide.OTHER else MessageSide.ME
    }

    // The gap that triggers a date separator grows with the age of the message
    private fun shouldShowTimestamp(message: Message2, previous: Message2?): Boolean {
        // With no following message a separator is always shown, and any change of sender also
        // forces one.
        return if (previous == null) {
            true
        } else when {
            message.sender != previous.sender -> true
            else -> {
                // Age is measured from now on the clock. The gap is this message's date minus the
                // other message's date, so a negative gap (the other message is later) never meets
                // a threshold.
                val todayDuration = Duration.between(message.date, OffsetDateTime.now(clock))
                val interval = Duration.between(previous.date, message.date)

                return when {
                    // Under 3 hours old, the threshold is 10 minutes. Ages from 3 to 23 hours miss
                    // the one-day case and fall to the 3-hour rule. Example: a message 2 hours old
                    // whose neighbour is 12 minutes earlier gets a separator, but at 5 hours old
                    // the same gap does not.
                    todayDuration.toHours() < 3 -> interval.toMinutes() >= 10
                    // For a message one full day old (24 to 47 hours), a 1-hour gap is enough.
                    todayDuration.toDays() == 1L -> interval.toHours() >= 1
                    else -> interval.toHours() >= 3
                }
            }
        }
    }
}
