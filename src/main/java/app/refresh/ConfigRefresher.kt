package app.refresh

/**
 * Records that the remote configuration was just refreshed.
 */
fun interface ConfigRefresher {
    fun refresh()
}
