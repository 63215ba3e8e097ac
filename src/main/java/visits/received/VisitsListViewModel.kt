/*
 * View model for the received-visits list. It derives the displayed member page from the shared
 * VisitsState stream. Whenever the members change, it reloads through the interactor, whose
 * presenter then pushes a new state into that same stream.
 */
package visits.received

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.member.list.MemberListViewData
import app.visits.ui.VisitsState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import member.list.page.MemberPageStore
import memberlist.viewmodel.MemberListViewModel
import elsadex.get.presentation.ElsaDexLoadable

class VisitsListViewModel internal constructor(
    private val coroutineContext: CoroutineContext,
    private val interactor: ElsaDexLoadable,
    liveData: LiveData<VisitsState>,
    pagedMemberStore: MemberPageStore
) : MemberListViewModel<VisitsState>(
    coroutineContext,
    pagedMemberStore,
    liveData
) {

    /**
     * Any state other than ListState maps to null page data.
     */
    override val membersPageState: LiveData<MemberListViewData?> =
        liveData.map { state: VisitsState -> (state as? VisitsState.ListState)?.memberList }

    override fun onMembersChanged() {
        // Launched in viewModelScope, so a running load is cancelled when the view model is
        // cleared. coroutineContext selects the dispatcher.
        viewModelScope.launch(coroutineContext) {
            interactor.get()
        }
    }

}
