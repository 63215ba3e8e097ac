package callback

/**
 * Single signal that an operation has finished, carrying no result.
 */
interface CompletionCallback {
    fun onComplete()
}
