package members.list.ui

/**
 * Event carrying a member's id and account state.
 */
data class MemberEvent(val memberId: String, val memberAccountState: MemberAccountState)
