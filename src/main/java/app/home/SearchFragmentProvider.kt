/*
 * Tells the fragment registry how to build the search screens, resolving each dependency from the
 * Resolver inside the creation lambdas rather than up front. The filters screen receives a lambda
 * that builds its view model factory with newly created API services. The saved searches hub
 * receives one store, one dispatcher and a view model factory with two initializers.
 */
package app.home

import android.content.res.Resources
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import api.endpoints.SavedSearchApi
import api.endpoints.RefListApi
import api.endpoints.RightsService
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.navigation.AppRouter
import app.prefs.SharedPreferencesProvider
import app.registry.Resolver
import app.tracker.EventTracker
import brand.BrandResources
import eligibility.EligibilityChecker
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.membersstore.MembersStore
import net.jalvivia.android.savedsearches.delete.presentation.DeleteSavedSearchViewModel
import net.jalvivia.android.savedsearches.store.SavedSearchesStore
import net.jalvivia.android.search.hub.SearchHubFragment
import net.jalvivia.android.search.hub.presentation.SearchHubViewModel
import profile.criteria.MoreCriteriaFactory
import remoteconfig.RemoteConfigProvider
import search.filters.SearchFiltersFragment
import search.filters.SearchFiltersViewModelFactory

internal fun FragmentProviderRegistry.provideSearch(
    injection: Resolver,
    resources: Resources
) {
    // Dependencies passed straight to the fragment are resolved when the registry runs this block.
    // Those inside viewModelFactory are resolved, and their API services created, only each time
    // the fragment invokes that lambda.
    register(SearchFiltersFragment::class.java) {
        // Resolved once per fragment creation and captured by the view model factory lambda.
        val apiFactory: ApiFactory = injection.get(ApiFactory::class.java)
        SearchFiltersFragment(
            tracker = injection.get(EventTracker::class.java),
            remoteConfigProvider = injection.get(RemoteConfigProvider::class.java),
            appRouter = injection.get(AppRouter::class.java),
            membersStore = injection.get(MembersStore::class.java),
            viewModelFactory = {
                SearchFiltersViewModelFactory(
                    memberService = apiFactory.create(MembersService::class.java),
                    referentialListsService = apiFactory.create(RefListApi::class.java),
                    rightsService = apiFactory.create(RightsService::class.java),
                    moreCriteriaFactory = injection.get(MoreCriteriaFactory::class.java),
                    brandResources = injection.get(BrandResources::class.java),
                    resources = resources,
                    remoteConfig = injection.get(RemoteConfigProvider::class.java),
                    executorFactory = injection.get(DispatcherProvider::class.java),
                    sharedPreferencesFactory = injection.get(SharedPreferencesProvider::class.java),
                    eligibilityChecker = injection.get(EligibilityChecker::class.java),
                )
            }
        )
    }
    // Saved searches (search/saved, search/around-me): each hub gets its own store, shared by the
    // fragment's events and its list view model.
    register(SearchHubFragment::class.java) {
        // The raw service is kept because the delete view model below uses it directly instead of
        // going through the store.
        val service = injection.get(ApiFactory::class.java).create(SavedSearchApi::class.java)
        val store = SavedSearchesStore(service)
        val dispatcher = injection.get(DispatcherProvider::class.java).defaultDispatcher()
        // The same store object fills all five store-typed parameters, so every one of them works
        // on a single shared instance.
        SearchHubFragment(injection.get(EventTracker::class.java), injection.get(AppRouter::class.java), store, store, store, store, store) {
            // Both view models get the same dispatcher. Each initializer is keyed by its view
            // model class, so requesting either class builds only that one.
            viewModelFactory {
                initializer { SearchHubViewModel(store, dispatcher) }
                initializer { DeleteSavedSearchViewModel(service, dispatcher) }
            }
        }
    }
}
