package visitspresentation

import app.member.list.MemberListViewData

/**
 * The visits received from members who pass the contact filters.
 */
sealed class VisitsFilteredState {
    data class LoadedState(val viewData: MemberListViewData) : VisitsFilteredState()
    object Empty : VisitsFilteredState()
    object Error : VisitsFilteredState()
}
