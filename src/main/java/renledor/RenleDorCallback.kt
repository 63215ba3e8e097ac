package renledor

/**
 * Events raised by RenleDorSessionImpl to its listener.
 */
interface RenleDorCallback {
    fun onRoomFullChanged(isFull: Boolean)
    fun onRemoteUserLeft(remoteSessionUserId: String)
    fun onConnected()
    fun onKicked()
    fun onLeaveRequested()

    fun onLocalUserJoined(userSessionId: String, userId: String)
}
