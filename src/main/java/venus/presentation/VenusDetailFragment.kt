package venus.presentation

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.navigation.AppRouter
import app.tracker.EventTracker
import memberlist.MemberListState
import memberlist.viewmodel.MemberListViewModel
import profile.list.AnalyticsNames.AnalyticsAction
import profile.list.AnalyticsNames.AnalyticsCategory
import profile.list.AnalyticsNames.VisitsEvents
import profile.list.ProfileListFragment
import profile.list.ProfileListFragmentFactory

/**
 * The Venus selection as profile cards (route venus/{aboId}): opens on the tapped member and pages
 * through the members of the selection.
 */
internal class VenusDetailFragment(
    private val eventTracker: EventTracker,
    appRouter: AppRouter,
    profileListFragmentFactory: ProfileListFragmentFactory,
    viewModelFactory: () -> ViewModelProvider.Factory
) : ProfileListFragment<MemberListState>(appRouter, eventTracker, profileListFragmentFactory) {

    override val viewModel: MemberListViewModel<MemberListState> by viewModels<VenusViewModel>(factoryProducer = viewModelFactory)

    override fun onProfileShown() {
        eventTracker.reportEvent(AnalyticsCategory.NAVIGATION, AnalyticsAction.DISPLAY, VisitsEvents.VENUS_LIST)
    }
}
