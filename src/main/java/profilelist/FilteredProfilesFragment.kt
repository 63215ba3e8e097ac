package profilelist

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.navigation.AppRouter
import app.tracker.EventTracker
import app.favorites.filtered.FavoritesFilteredViewModel
import favorites.presentation.FavoritesFilteredState
import memberlist.viewmodel.MemberListViewModel
import profile.list.AnalyticsNames.AnalyticsAction
import profile.list.AnalyticsNames.AnalyticsCategory
import profile.list.AnalyticsNames.VisitsEvents
import profile.list.ProfileListFragment
import profile.list.ProfileListFragmentFactory

/**
 * The filtered received likes as profile cards (routes activities/favorites/received/filtered/{aboId}
 * and activities/favorites/sent/filtered/{aboId}).
 */
internal class FilteredProfilesFragment(
    private val eventTracker: EventTracker,
    appRouter: AppRouter,
    profileListFragmentFactory: ProfileListFragmentFactory,
    viewModelFactory: () -> ViewModelProvider.Factory
) : ProfileListFragment<FavoritesFilteredState>(appRouter, eventTracker, profileListFragmentFactory) {

    override val viewModel: MemberListViewModel<FavoritesFilteredState> by viewModels<FavoritesFilteredViewModel>(factoryProducer = viewModelFactory)

    override fun onProfileShown() {
        eventTracker.reportEvent(AnalyticsCategory.NAVIGATION, AnalyticsAction.DISPLAY, VisitsEvents.FAV_FILTERED_LIST)
    }
}
