package app.config

/**
 * Tells whether the remote configuration was made usable in this process: the splash (or the
 * login and sign-up flows) fetch it and mark it ready; activities opened before that go back to
 * the splash.
 */
class RemoteConfigHelper {

    @Volatile
    var isInitialized: Boolean = false
        private set

    fun setReady(ready: Boolean) {
        isInitialized = ready
    }
}
