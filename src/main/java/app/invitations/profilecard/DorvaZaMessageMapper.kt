/*
 * Turns conversation messages into display items and builds header-led lists from them. mapMessage
 * picks a display type for each message kind, and a remote feature flag decides the super message
 * type. withHeader then prepends a pluralized title header built from the first mapped message.
 * For text and super messages it also drops that first message, so the header stands in for it.
 */
package app.invitations.profilecard

import android.content.res.Resources
import conversation2.Message2
import conversation2.MessageType
import logging.Logger
import remoteconfig.RemoteConfigProvider

class DorvaZaMessageMapper(
    val resources: Resources,
    val remoteConfig: RemoteConfigProvider,
) {

    fun mapMessage(message: Message2): MessageItem.Message {
        // Kinds other than the four handled ones become a text item that keeps the message id but
        // shows the localized unsupported-type string.
        return when (message.type) {
            MessageType.TEXT -> MessageItem.Message(
                message.id,
                message.content,
                MessageTypes.TEXT
            )
            MessageType.GIF -> MessageItem.Message(
                message.id,
                message.content,
                MessageTypes.GIPHY
            )
            MessageType.SONG -> MessageItem.Message(
                message.id,
                message.content,
                MessageTypes.SPOTIFY
            )
            MessageType.SUPER_MESSAGE -> mapGalbeZa(message)
            else -> MessageItem.Message(message.id, resources.getString(R.string.message_unsupported_type), MessageTypes.TEXT)
        }
    }

    /**
     * Uses the picture type only when the message has at least one picture and the
     * super_message_photos flag is true. A missing flag counts as false, and only the first
     * picture is kept.
     */
    private fun mapGalbeZa(message: Message2): MessageItem.Message {
        return message.pictures.firstOrNull().let { picture ->
            if (picture != null) {
                if (remoteConfig.getNamespace("feature-flip").getBoolean("super_message_photos") ?: false) {
                    MessageItem.Message(
                        message.id,
                        message.content,
                        MessageTypes.SUPER_MESSAGE_WITH_PICTURES,
                        picture = picture,
                    )
                } else {
                    MessageItem.Message(
                        message.id,
                        message.content,
                        MessageTypes.SUPER_MESSAGE,
                    )
                }
            } else {
                MessageItem.Message(
                    message.id,
                    message.content,
                    MessageTypes.SUPER_MESSAGE,
                )
            }
        }
    }

    fun withHeader(
        messagesList: List<MessageItem.Message>,
        header: Boolean
    ): List<MessageItem> {
        // first() throws on an empty list, so callers must pass at least one message; the header
        // copies its blur flag from that first message.
        messagesList.first().apply {
            return mutableListOf<MessageItem>().apply {
                val title =
                    if (header)
                        // The plural form follows the total message count.
                        resources.getQuantityString(R.plurals.enticement, messagesList.size)
                    else
                        resources.getQuantityString(R.plurals.default_enticement, messagesList.size)

                addAll(messagesList)
                when (type) {
                    MessageTypes.TEXT ->
                        add(0, MessageItem.Header(id, content, MessageTypes.TEXT, isBlurred, title))
                    // Media messages get an empty header and stay in the list
                    MessageTypes.GIPHY -> {
                        add(0, MessageItem.Header("0", "", MessageTypes.EMPTY, isBlurred, title))
                        return@apply
                    }
                    MessageTypes.SPOTIFY -> {
                        add(0, MessageItem.Header("0", "", MessageTypes.EMPTY, isBlurred, title))
                        return@apply
                    }
                    MessageTypes.SUPER_MESSAGE ->
                        add(0, MessageItem.Header(id, content, MessageTypes.SUPER_MESSAGE, isBlurred, title))
                    MessageTypes.SUPER_MESSAGE_WITH_PICTURES ->
                        add(0, MessageItem.Header(id, content, MessageTypes.SUPER_MESSAGE_WITH_PICTURES, isBlurred, title, picture))
                    else -> {
                        // An unknown first-message type gets no header, and the list comes back
                        // unchanged.
                        Logger.warn("should not happen, use message as is")
                        return@apply
                    }
                }

                // Removes the original first message, which the header now shows: [A text, B]
                // becomes [Header(A), B]. The media and unknown branches return earlier and keep
                // it.
                removeAt(1)
            }
        }
    }
}
