package input

/**
 * What the conversation screen asks of its message keyboard.
 */
interface KeyboardActions {

    fun setTypingEnabled(enabled: Boolean)

    fun resetInput()

    fun hideKeyboard()

    /**
     * Receives the content the member sends, with its message type ("text", "giphy", "spotify").
     */
    interface ContentSender {
        fun send(type: String, content: String)
    }
}
