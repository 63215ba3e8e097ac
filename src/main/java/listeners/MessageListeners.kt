package listeners

/**
 * The listeners a message input reports to: the content to send, and the start of typing.
 */
object MessageListeners {

    interface ContentListener {
        fun onContentSent(content: String)
    }

    interface TypingListener {
        fun onTypingRequested()
    }
}
