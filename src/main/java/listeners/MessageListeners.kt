package listeners

import messaging.MessageInputCallbacks
import textinputview.TextInputCallbacks

/**
 * The listeners a message input reports to: the content to send, and the start of typing.
 */
object MessageListeners {

    interface ContentListener : MessageInputCallbacks.PostMessageListener {
        fun onContentSent(content: String)

        override fun onPostMessage(content: String) = onContentSent(content)
    }

    interface TypingListener : TextInputCallbacks.TypeMessageListener {
        fun onTypingRequested()

        override fun onTypeStarted() = onTypingRequested()
    }
}
