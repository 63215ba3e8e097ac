package net.jalvivia.android.websocket.api

import kotlinx.serialization.Serializable

/**
 * A message pushed into a conversation: the message, the thread it belongs to and its sender. The
 * text comes as content, or as text for older senders.
 */
@Serializable
data class MessageDetails(
    val message: Message,
    val thread: Thread,
    val sender: Sender
) {
    @Serializable
    data class Message(
        val id: String? = null,
        val channel: String? = null,
        val threadId: String? = null,
        val content: String? = null,
        val text: String? = null,
        val type: String? = null
    )

    @Serializable
    data class Thread(val id: String)
}
