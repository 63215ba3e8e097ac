package auth.callback

interface ErrorListener {
    /**
     * Reports a failure; onInfo and onDebug take nullable messages.
     */
    fun onError(throwable: Throwable)
    fun onInfo(info: String?)
    fun onDebug(info: String?)
}
