package app.favorites.filtered

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.blockstore.ServiceBlockStore
import app.counters.CounterType
import app.counters.CountersStore
import app.navigation.AppRouter
import app.tracker.EventTracker
import member.list.page.MemberPageStore
import members.list.ui.FilteredMembersFragment
import remoteconfig.RemoteConfigProvider
import app.favorites.filtered.FavoritesFilteredTracking.ActivityLabels.activity as ACTIVITY
import app.favorites.filtered.FavoritesFilteredTracking.ListOfLikesFilteredEvents as ScreenEvents
import favorites.presentation.FavoritesFilteredState

/**
 * The likes that the member's contact filter held back: the list, its paging and refresh, and
 * the same member actions as the received likes.
 */
class FavoritesReceivedFilteredFragment(
    tracker: EventTracker,
    router: AppRouter,
    remoteConfig: RemoteConfigProvider,
    pagedMemberStore: MemberPageStore,
    blockStore: ServiceBlockStore,
    countersStore: CountersStore,
    viewModelFactory: () -> ViewModelProvider.Factory
) : FilteredMembersFragment<FavoritesFilteredState>(
    tracker, router, remoteConfig, pagedMemberStore, blockStore, countersStore, CounterType.FAVORITES,
    Events(
        ACTIVITY, ScreenEvents.display, ScreenEvents.emptyDisplay, ScreenEvents.likeTap, ScreenEvents.cardTap,
        ScreenEvents.scammerTap, ScreenEvents.memberClosedTap, ScreenEvents.messageTap
    ),
    viewModelFactory
) {

    override val listViewModel by viewModels<FavoritesFilteredViewModel>(factoryProducer = viewModelFactory)

    override fun show(state: FavoritesFilteredState) = when (state) {
        is FavoritesFilteredState.Loaded -> showMembers(state.viewData)
        FavoritesFilteredState.Empty -> showEmpty()
        FavoritesFilteredState.Error -> showError()
    }
}
