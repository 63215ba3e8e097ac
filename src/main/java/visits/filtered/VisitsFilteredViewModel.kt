/*
 * Adapts the filtered visits results to the shared member list view model: the module's state
 * LiveData is narrowed to view data, and member changes trigger a reload through the loader.
 */
package visits.filtered

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.member.list.MemberListViewData
import app.visits.filtered.VisitsLoader
import kotlin.coroutines.CoroutineContext
import memberlist.viewmodel.MemberListViewModel
import member.list.page.MemberPageStore
import visitspresentation.VisitsFilteredState

class VisitsFilteredViewModel(
    private val coroutineContext: CoroutineContext,
    private val interactor: VisitsLoader,
    liveData: LiveData<VisitsFilteredState>,
    pagedMemberStore: MemberPageStore
) : MemberListViewModel<VisitsFilteredState>(coroutineContext, pagedMemberStore, liveData) {
    /**
     * Only LoadedState yields view data; every other state maps to null, which observers receive
     * as no page content.
     */
    private val viewState = liveData.map {
        when (it) {
            is VisitsFilteredState.LoadedState -> it.viewData
            else -> null
        }
    }

    override val membersPageState: LiveData<MemberListViewData?> get() = viewState

    override fun onMembersChanged() {
        // Runs load on the given context inside viewModelScope, so it is cancelled when the view
        // model is cleared; results reach observers through the module's LiveData.
        viewModelScope.launch(coroutineContext) {
            interactor.load()
        }
    }
}
