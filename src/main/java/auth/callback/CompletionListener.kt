package auth.callback

interface CompletionListener {
    /**
     * Loads the account's nickname and city; the result is reported through a listener, not
     * returned.
     */
    fun loadAccountInfo()
}
