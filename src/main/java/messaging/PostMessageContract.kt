package messaging

interface PostMessageContract {

    /**
     * Told when the member posts a message of this type and content.
     */
    fun interface Listener {
        fun onPostMessage(type: String, content: String)
    }
}
