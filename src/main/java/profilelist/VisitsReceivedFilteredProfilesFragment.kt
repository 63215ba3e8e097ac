package profilelist

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.navigation.AppRouter
import app.tracker.EventTracker
import visits.filtered.VisitsFilteredViewModel
import visitspresentation.VisitsFilteredState
import memberlist.viewmodel.MemberListViewModel
import profile.list.AnalyticsNames.AnalyticsAction
import profile.list.AnalyticsNames.AnalyticsCategory
import profile.list.AnalyticsNames.VisitsEvents
import profile.list.ProfileListFragment
import profile.list.ProfileListFragmentFactory

/**
 * The filtered received visits as profile cards (route activities/visits/received/filtered/{aboId}).
 */
internal class VisitsReceivedFilteredProfilesFragment(
    private val eventTracker: EventTracker,
    appRouter: AppRouter,
    profileListFragmentFactory: ProfileListFragmentFactory,
    viewModelFactory: () -> ViewModelProvider.Factory
) : ProfileListFragment<VisitsFilteredState>(appRouter, eventTracker, profileListFragmentFactory) {

    override val viewModel: MemberListViewModel<VisitsFilteredState> by viewModels<VisitsFilteredViewModel>(factoryProducer = viewModelFactory)

    override fun onProfileShown() {
        eventTracker.reportEvent(AnalyticsCategory.NAVIGATION, AnalyticsAction.DISPLAY, VisitsEvents.VISITS_FILTERED_LIST)
    }
}
