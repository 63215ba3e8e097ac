/*
 * Shows the sent favorites list by deriving the member page from FavoritesState and asking the
 * interactor to reload when members change.
 */
package favorites.sent

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.favorites2.FavoritesState
import app.member.list.MemberListViewData
import boost3.BoostPromoSource
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import member.list.page.MemberPageStore
import memberlist.viewmodel.MemberListViewModel

internal class SentFavoritesViewModel(
    private val coroutineContext: CoroutineContext,
    private val interactor: BoostPromoSource,
    liveData: LiveData<FavoritesState>,
    pagedMemberStore: MemberPageStore,
) : MemberListViewModel<FavoritesState>(coroutineContext, pagedMemberStore, liveData) {

    /**
     * Any state other than FavoritesState.List maps to null, so no page data is shown until a list
     * arrives.
     */
    private val items: LiveData<MemberListViewData?> = liveData.map { if (it is FavoritesState.List) it.memberList else null }

    override val membersPageState: LiveData<MemberListViewData?>
        get() = items

    override fun onMembersChanged() {
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch(coroutineContext) {
            interactor.get()
        }
    }
}
