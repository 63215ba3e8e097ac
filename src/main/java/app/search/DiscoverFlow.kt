package app.search

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.navigation.AppRouter
import app.tracker.EventTracker
import profile.list.AnalyticsNames.AnalyticsAction
import profile.list.AnalyticsNames.AnalyticsCategory
import profile.list.AnalyticsNames.VisitsEvents
import profile.list.ProfileListFragment
import profile.list.ProfileListFragmentFactory
import search.list.presentation.SearchState
import search.list.presentation.SearchViewModel

/**
 * The search results as profile cards (route search/advanced/results/{aboId}), paged through the
 * explore store that the search list shares.
 */
class DiscoverFlow(
    private val eventTracker: EventTracker,
    appRouter: AppRouter,
    private val searchViewModelFactory: () -> ViewModelProvider.Factory,
    profileListFragmentFactory: ProfileListFragmentFactory
) : ProfileListFragment<SearchState>(appRouter, eventTracker, profileListFragmentFactory) {

    override val viewModel: SearchViewModel by viewModels { searchViewModelFactory() }

    override fun onProfileShown() {
        eventTracker.reportEvent(AnalyticsCategory.NAVIGATION, AnalyticsAction.DISPLAY, VisitsEvents.SEARCH_LIST)
    }
}
