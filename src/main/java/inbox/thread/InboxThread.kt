/*
 * Holds what the inbox shows for one thread: the other member's profile details, the message with
 * its type and direction, and flags for read, online, mutual, turn, block and open state.
 */
package inbox.thread

data class InboxThread(
    val aboId: String,
    val message: String,
    val memberPhotoUrl: String?,
    val memberNickname : String,
    val isMale: Boolean,
    val status: InboxThreadStatus,
    val threadMessageType: ThreadMessageType,
    val directionThread: MessageDirection,
    val isOnline: Boolean,
    val lastMessageRead: Boolean?,
    val isRead: Boolean,
    val isAnonymous: Boolean,
    val isMutual: Boolean,
    val isYourTurn: Boolean,
    val isMutualEmpty: Boolean,
    val isEmptyThread: Boolean,
    val isBlocked: Boolean,
    val isGalbeZa: Boolean,
    val isThreadOpened: Boolean?
)
