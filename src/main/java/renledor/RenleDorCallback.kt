package renledor

/**
 * Events raised by RenleDorSessionImpl to its listener.
 */
interface RenleDorCallback {
    fun onRoomFullChanged(isFull: Boolean)
    /**
     * Receives the remote session id, not the user id.
     */
    fun onRemoteUserLeft(userId: String)
    fun onConnected()
    fun onKicked()
    fun onLeaveRequested()

    fun onLocalUserJoined(userSessionId: String, userId: String)
}
