/*
 * Adapts the filtered favorites state stream to the shared member list view model. Only Loaded
 * states yield view data, and any change in members triggers a reload through the loader, whose
 * results come back on the same LiveData.
 */
package app.favorites.filtered

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.member.list.MemberListViewData
import favorites.load.FavoritesLoader
import kotlinx.coroutines.launch
import favorites.presentation.FavoritesFilteredState
import member.list.page.MemberPageStore
import memberlist.viewmodel.MemberListViewModel
import kotlin.coroutines.CoroutineContext

class FavoritesFilteredViewModel internal constructor(
    private val coroutineContext: CoroutineContext,
    liveData: LiveData<FavoritesFilteredState>,
    private val interactor: FavoritesLoader,
    pagedMemberStore: MemberPageStore
) : MemberListViewModel<FavoritesFilteredState>(
    coroutineContext = coroutineContext,
    pagedMemberStore = pagedMemberStore,
    liveData = liveData
) {

    /**
     * Every state other than Loaded maps to null, so observers get null rather than view data
     * during those states.
     */
    private val displayState: LiveData<MemberListViewData?> =
        liveData.map {
            when (it) {
                is FavoritesFilteredState.Loaded -> {
                    it.viewData
                }
                else -> null
            }
        }

    /**
     * Runs load on the injected context inside viewModelScope, so the reload is cancelled when the
     * view model is cleared.
     */
    override fun onMembersChanged() {
        viewModelScope.launch(coroutineContext) {
            interactor.load()
        }
    }

    override val membersPageState: LiveData<MemberListViewData?> get() = displayState
}
