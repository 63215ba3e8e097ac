package visitspresentation

import app.member.list.MemberListFormatter
import app.visits.filtered.VisitsFilteredView
import logging.Logger
import member.model.MemberList
import net.jalvivia.android.activities.lists.visits.filtered.repository.VisitsFilteredException

/**
 * Turns each load outcome into one [VisitsFilteredState] handed to [emit].
 */
class VisitsStateEmitter(
    private val emit: (VisitsFilteredState) -> Unit,
    private val viewDataFormatter: MemberListFormatter
) : VisitsFilteredView {

    override fun showVisits(memberList: MemberList) {
        emit(VisitsFilteredState.LoadedState(viewDataFormatter.formatList(memberList)))
    }

    override fun presentError(error: VisitsFilteredException?) {
        error?.let { Logger.error(it) }
        emit(VisitsFilteredState.Error)
    }

    override fun showEmpty() {
        emit(VisitsFilteredState.Empty)
    }
}
