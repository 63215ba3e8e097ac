package callevents

/**
 * What a one-to-one call session reports to its screen.
 */
interface CallListener {
    /** Nobody joined within the session's timeout after it connected. */
    fun onConnectionTimeout()
    fun onRemoteStreamReceived()
    fun onRemoteDisconnected()
}
