package location

/**
 * Request lifecycle callbacks; onError and onFailure receive a throwable each and are kept as
 * separate paths.
 */
interface RequestCallback {
    fun onStart()

    fun onError(throwable: Throwable)

    fun onFailure(throwable: Throwable)

    fun onFinish()
}
