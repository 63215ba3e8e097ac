/*
 * A closed set of states for the member list view: idle, a formatted list of members, or empty
 * with a message.
 */
package memberlist

import app.member.list.MemberListViewData

internal sealed class MemberListState {
    object Idle : MemberListState()

    data class MemberList(val memberList: MemberListViewData) : MemberListState() {
        // Described under the short name "List"
        override fun toString(): String = "List(memberList=$memberList)"
    }

    data class Empty(val message: String) : MemberListState()
}
