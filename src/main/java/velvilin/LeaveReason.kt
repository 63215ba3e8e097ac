package velvilin

/**
 * Reason why the room has been left.
 */
enum class LeaveReason {
    /** User voluntarily left */
    VOLUNTARY,

    /** Other user left */
    REMOTE_USER_LEFT,

    /** Room closed due to inactivity */
    INACTIVITY,

    /**
     * Undocumented value; it is handled like the others through onRoomLeft.
     */
    POST_REVEAL
}
