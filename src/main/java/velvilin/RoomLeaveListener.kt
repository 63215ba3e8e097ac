package velvilin

/**
 * Listener for room leave events.
 */
interface RoomLeaveListener {
    /**
     * Called when a room has been left.
     * @param reason The reason why the room was left
     * @param roomId The ID of the left room
     */
    fun onRoomLeft(reason: LeaveReason, roomId: String)
}
