package lorvivo.list.core

import lorvivo.LorviVoMembersRepository
import member.list.MemberListPresenter

/**
 * Shows loading, then the blocked members, or the empty state when there are none.
 */
class LorviVoListInteractorImpl(
    private val repository: LorviVoMembersRepository,
    private val presenter: MemberListPresenter
) : LorviVoListInteractor {

    override fun get() {
        presenter.showLoading()
        val memberList = repository.get()
        if (memberList.members.isEmpty()) presenter.showEmpty() else presenter.showMembers(memberList)
    }
}
