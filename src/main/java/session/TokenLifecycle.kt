package session

/**
 * The automatic token refresh, run only while the process is in the foreground.
 */
interface TokenLifecycle {
    fun start()

    fun stop()
}
