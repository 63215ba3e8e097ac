package members.list.ui

/**
 * Event carrying a member's id, account state and nickname.
 */
internal data class MemberInfoEvent(
    val id: String,
    val memberAccountState: MemberAccountState,
    val nickname: String
)
