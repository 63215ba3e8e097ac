package matchmembers

/**
 * Told when the member closes a live video room's screen (RenleDorActivity).
 */
interface VideoRoomLeaveListener {
    fun onClose()
}
