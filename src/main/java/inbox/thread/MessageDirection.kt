package inbox.thread

enum class MessageDirection {
    /**
     * Direction of the thread's message relative to the current user.
     */
    SENT, //from me to you
    RECEIVED //from you to me
}
