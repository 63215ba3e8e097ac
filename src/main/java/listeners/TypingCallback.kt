package listeners

/**
 * Called when the member starts typing a message.
 */
interface TypingCallback {
    fun perform()
}
