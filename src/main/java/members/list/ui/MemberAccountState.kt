/*
 * Account states a member can be in: valid, blocked or suspended.
 */
package members.list.ui

enum class MemberAccountState {
    VALID, BLOCKED, SUSPENDED
}
