/*
 * Screen states for a member list: empty, loading, or formatted data.
 */
package app.member.list

sealed class MemberListState {
    object Empty : MemberListState()
    object Loading : MemberListState()
    data class List(val memberList: MemberListViewData) : MemberListState()
}
