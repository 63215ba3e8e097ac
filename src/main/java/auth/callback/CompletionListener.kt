package auth.callback

interface CompletionListener {
    /**
     * Called once the operation has finished successfully.
     */
    fun onComplete()
}
