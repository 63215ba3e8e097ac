/*
 * Pushes each list state to the view callback: Empty and Loading directly, and member lists only
 * after MemberListFormatter has formatted them.
 */
package member.list

import app.member.list.MemberListFormatter
import app.member.list.MemberListState
import member.model.MemberList

class MemberListPresenter(
        private val view: (MemberListState) -> Unit,
        private val memberFormatter: MemberListFormatter,
) {

    fun showEmpty() {
        view(MemberListState.Empty)
    }

    fun showMembers(memberList: MemberList) {
        view(MemberListState.List(memberFormatter.formatList(memberList)))
    }

    fun showLoading() {
        view(MemberListState.Loading)
    }
}
