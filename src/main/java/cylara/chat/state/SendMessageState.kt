package cylara.chat.state

/**
 * The outcome of one chat message sent in a live room: refused for forbidden data, refused for a
 * forbidden word, or sent.
 */
sealed class SendMessageState {
    object Forbidden : SendMessageState()
    object ForbiddenWord : SendMessageState()
    object Sent : SendMessageState()
}
