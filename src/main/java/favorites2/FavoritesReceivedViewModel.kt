/*
 * Adapts the component's state stream to the shared member-list view model. Each FavoritesState
 * becomes page data, and every member change asks the interactor to load again, with results
 * flowing back through the same LiveData.
 */
package favorites2

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import boost3.BoostPromoSource
import app.member.list.MemberListViewData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import member.list.page.MemberPageStore
import memberlist.viewmodel.MemberListViewModel
import app.favorites2.FavoritesState

internal class FavoritesReceivedViewModel(
    private val coroutineContext: CoroutineContext,
    private val interactor: BoostPromoSource,
    liveData: LiveData<FavoritesState>,
    pagedMemberStore: MemberPageStore,
) : MemberListViewModel<FavoritesState>(coroutineContext, pagedMemberStore, liveData) {

    /**
     * Only List states carry a page; every other state yields null.
     */
    override val membersPageState: LiveData<MemberListViewData?> = liveData.map(StateMapper)

    override fun onMembersChanged() {
        // Runs in viewModelScope, so a pending load is cancelled when the view model is cleared.
        viewModelScope.launch(coroutineContext) {
            interactor.get()
        }
    }

    private object StateMapper : (FavoritesState) -> MemberListViewData? {
        override fun invoke(state: FavoritesState) = if (state is FavoritesState.List) state.memberList else null
    }
}
