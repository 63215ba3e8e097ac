package app.inbox.conversation

/**
 * Returns the message at [position], or null when the position is out of range
 */
fun MessagesAdapter.getMessageOrNull(position: Int): Any? {
    // Guards both negative positions and positions at or past the end, e.g. -1 or itemCount.
    return if (position in 0 until itemCount) {
        getMessage(position)
    } else null
}
