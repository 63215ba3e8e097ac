package members.list.ui

/**
 * Event carrying a member's id and account state.
 */
internal data class MemberEvent(val id: String, val memberAccountState: MemberAccountState)
