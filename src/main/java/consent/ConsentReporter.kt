package consent

/**
 * Receives the outcome of a consent request about a member: the member's choice, an error (which
 * may be retried) and the end of the request.
 */
interface ConsentReporter {
    fun reportChoice(choice: Boolean, aboId: String)
    fun reportError(retryable: Boolean, cause: Throwable)
    fun reportCompleted()
}
