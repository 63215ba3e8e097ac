package members.list.ui

/**
 * Account state carried with each member event.
 */
internal enum class MemberAccountState {
    VALID, BLOCKED, SUSPENDED
}
