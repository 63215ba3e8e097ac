/*
 * Carries either the formatted message list or a bare failure to the view.
 */
package app.videoroom.chat

sealed class ChatState {
    data class Success(val messages: List<ChatMessage>) : ChatState()
    object Failure : ChatState()
}
