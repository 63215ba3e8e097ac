package app.app.feedscreen.viewmodel

/**
 * Where the mail button of a member card leads, from the rights of the conversation with the
 * member.
 */
sealed class BlockState {
    /** The member may be written to. */
    object Success : BlockState()

    /** The conversation with the member is open already. */
    object Sent : BlockState()

    /** Writing takes a quota that is used up. */
    object LimitReached : BlockState()

    /** Writing is refused for another reason, or the rights could not be read. */
    object Unavailable : BlockState()
}
