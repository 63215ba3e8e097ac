/*
 * List items for a message card: plain messages, and a header that adds a title to the first
 * message's data, with type set to a MessageTypes value.
 */
package app.invitations.profilecard

sealed class MessageItem {
    data class Message(
        val id: String,
        val content: CharSequence,
        val type: String,
        val isBlurred: Boolean = false,
        val picture: String? = null,
    ) : MessageItem()

    data class Header(
        val id: String,
        val content: CharSequence,
        val type: String,
        val isBlurred: Boolean = false,
        val title: String,
        val picture: String? = null,
    ) : MessageItem()
}
