/*
 * Marks which side of a conversation a message belongs to.
 */
package app.chat.event

enum class MessageSide {
    ME,
    OTHER
}
