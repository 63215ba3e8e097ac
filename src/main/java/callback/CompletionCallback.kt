package callback

/**
 * Starts loading the photo list; the result is reported through a callback, not returned.
 */
interface CompletionCallback {
    fun loadPhotos()
}
