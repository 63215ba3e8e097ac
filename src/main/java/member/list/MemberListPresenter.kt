package member.list

import app.member.list.MemberListFormatter
import app.member.list.MemberListState
import member.model.MemberList
import members.list.ui.MemberListView

/**
 * Each view call becomes a state pushed to the lambda; only loaded members go through the
 * formatter.
 */
class MemberListPresenter(
        private val view: (MemberListState) -> Unit,
        private val memberFormatter: MemberListFormatter,
) : MemberListView {

    override fun showEmpty() {
        view(MemberListState.Empty)
    }

    override fun showMembers(memberList: MemberList) {
        view(MemberListState.Loaded(memberFormatter.format(memberList)))
    }

    override fun showLoading() {
        view(MemberListState.Loading)
    }
}
