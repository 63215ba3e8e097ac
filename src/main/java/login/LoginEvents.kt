package login

/**
 * Connects the logged member (the start-of-session calls) and reports the outcome.
 */
fun interface LoginEvents {
    fun connect(successCallback: SuccessCallback, errorCallback: ErrorCallback)

    fun interface SuccessCallback {
        fun onSuccess()
    }

    fun interface ErrorCallback {
        fun onError()
    }
}
