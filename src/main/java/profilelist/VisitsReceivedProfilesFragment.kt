package profilelist

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.navigation.AppRouter
import app.tracker.EventTracker
import visits.received.VisitsListViewModel
import app.visits.ui.VisitsState
import memberlist.viewmodel.MemberListViewModel
import profile.list.AnalyticsNames.AnalyticsAction
import profile.list.AnalyticsNames.AnalyticsCategory
import profile.list.AnalyticsNames.VisitsEvents
import profile.list.ProfileListFragment
import profile.list.ProfileListFragmentFactory

/**
 * The received visits as profile cards (route activities/visits/received/{aboId}): opens on that
 * visitor's card and pages through the other visitors.
 */
internal class VisitsReceivedProfilesFragment(
    private val eventTracker: EventTracker,
    appRouter: AppRouter,
    profileListFragmentFactory: ProfileListFragmentFactory,
    viewModelFactory: () -> ViewModelProvider.Factory
) : ProfileListFragment<VisitsState>(appRouter, eventTracker, profileListFragmentFactory) {

    override val viewModel: MemberListViewModel<VisitsState> by viewModels<VisitsListViewModel>(factoryProducer = viewModelFactory)

    override fun onProfileShown() {
        eventTracker.reportEvent(AnalyticsCategory.NAVIGATION, AnalyticsAction.DISPLAY, VisitsEvents.VISITS_RECEIVED_LIST)
    }
}
