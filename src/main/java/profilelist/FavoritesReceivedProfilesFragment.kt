package profilelist

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.navigation.AppRouter
import app.tracker.EventTracker
import favorites2.FavoritesReceivedViewModel
import app.favorites2.FavoritesState
import memberlist.viewmodel.MemberListViewModel
import profile.list.AnalyticsNames.AnalyticsAction
import profile.list.AnalyticsNames.AnalyticsCategory
import profile.list.AnalyticsNames.VisitsEvents
import profile.list.ProfileListFragment
import profile.list.ProfileListFragmentFactory

/**
 * The members who liked me as profile cards (route activities/favorites/received/{aboId}): opens
 * on that member's card and pages through the others.
 */
internal class FavoritesReceivedProfilesFragment(
    private val eventTracker: EventTracker,
    appRouter: AppRouter,
    profileListFragmentFactory: ProfileListFragmentFactory,
    viewModelFactory: () -> ViewModelProvider.Factory
) : ProfileListFragment<FavoritesState>(appRouter, eventTracker, profileListFragmentFactory) {

    override val viewModel: MemberListViewModel<FavoritesState> by viewModels<FavoritesReceivedViewModel>(factoryProducer = viewModelFactory)

    override fun onProfileShown() {
        eventTracker.reportEvent(AnalyticsCategory.NAVIGATION, AnalyticsAction.DISPLAY, VisitsEvents.FAV_RECEIVED_LIST)
    }
}
