/*
 * Three states for a member view: none, an active member, or a disabled one.
 */
package app.solranex

sealed class MemberState {
    object Empty : MemberState()
    data class Member(val memberViewData: MemberViewData) : MemberState()
    data class MemberDisabled(val memberViewData: MemberViewData) : MemberState()
}
