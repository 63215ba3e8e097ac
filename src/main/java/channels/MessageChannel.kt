package channels

/**
 * The channel a conversation message is posted on, as the messages API names it.
 */
enum class MessageChannel(val channel: String) {
    MAIL("mail")
}
