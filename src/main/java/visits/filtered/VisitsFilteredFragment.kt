package visits.filtered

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
import visits.filtered.VisitsFilteredEvents.ActivityEvents.ACTIVITY
import visits.filtered.VisitsFilteredEvents.ScreenEvents
import visitspresentation.VisitsFilteredState

/**
 * The visits that the member's contact filter held back: the list, its paging and refresh, and
 * the same member actions as the received visits.
 */
class VisitsFilteredFragment(
    tracker: EventTracker,
    router: AppRouter,
    pagedMemberStore: MemberPageStore,
    blockStore: ServiceBlockStore,
    countersStore: CountersStore,
    remoteConfig: RemoteConfigProvider,
    viewModelFactory: () -> ViewModelProvider.Factory
) : FilteredMembersFragment<VisitsFilteredState>(
    tracker, router, remoteConfig, pagedMemberStore, blockStore, countersStore, CounterType.VISITS,
    Events(
        ACTIVITY, ScreenEvents.DISPLAY, ScreenEvents.EMPTY_DISPLAY, ScreenEvents.LIKE_TAP, ScreenEvents.CARD_TAP,
        ScreenEvents.SCAMMER_TAP, ScreenEvents.MEMBER_CLOSED_BY_USER_TAP, ScreenEvents.MESSAGE_TAP
    ),
    viewModelFactory
) {

    override val listViewModel by viewModels<VisitsFilteredViewModel>(factoryProducer = viewModelFactory)

    override fun show(state: VisitsFilteredState) = when (state) {
        is VisitsFilteredState.LoadedState -> showMembers(state.viewData)
        VisitsFilteredState.Empty -> showEmpty()
        VisitsFilteredState.Error -> showError()
    }
}
