package members.list.ui

/**
 * Event carrying a member's id, account state and nickname.
 */
data class MemberInfoEvent(
    val memberId: String,
    val memberAccountState: MemberAccountState,
    val nickname: String
)
