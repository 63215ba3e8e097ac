/*
 * Builds the view models for ViewModelProvider by matching the requested class and wiring each one
 * from the constructor's dependencies. create picks one branch per class. SearchViewModel and
 * ExtensionViewModel are built with no arguments; the others go through a private builder. The
 * feed and filter view models each call serviceFactory.create for a MembersService, and every
 * builder that takes a dispatcher gets the default dispatcher. The injected onboardingRule reaches
 * only OnboardingViewModel, while the filter view model builds its own rule over secure
 * preferences.
 */
package app.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.response.ApiFactory
import app.ads.SecurePreferences
import app.coroutines.DispatcherProvider
import app.onboarding.DefaultOnboardingRule
import app.onboarding.OnboardingRule
import app.onboarding.OnboardingViewModel
import app.onboarding.SharedPreferencesOnboardingState
import app.prefs.SharedPreferencesProvider
import app.search.extended.SearchExtendedModeViewModel
import discover.feeds.FeedsViewModel
import eligibility.EligibilityChecker
import extension.ExtensionViewModel
import java.time.Clock
import memberfilter.FiltersCriteriasViewModel
import net.jalvivia.android.api.xl.services.MembersService
import previousprofile.SearchViewModel
import remoteconfig.RemoteConfigProvider
import searchtoolbar.SearchToolbarViewModel

class DiscoverViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val serviceFactory: ApiFactory,
    private val eligibilityChecker: EligibilityChecker,
    private val onboardingRule: OnboardingRule,
    private val remoteConfig: RemoteConfigProvider,
    private val sharedPreferencesFactory: SharedPreferencesProvider,
    private val clock: Clock
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast to T holds because each branch builds exactly the class it compared
     * against.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        (if (modelClass == SearchViewModel::class.java) {
            SearchViewModel()
        } else if (modelClass == FiltersCriteriasViewModel::class.java) {
            createFiltersCriteriasViewModel()
        } else if (modelClass == ExtensionViewModel::class.java) {
            ExtensionViewModel()
        } else if (modelClass == OnboardingViewModel::class.java) {
            createOnboardingViewModel()
        } else if (modelClass == FeedsViewModel::class.java) {
            createFeedViewModel()
        } else if (modelClass == SearchExtendedModeViewModel::class.java) {
            createSearchExtendedModeViewModel()
        } else if (modelClass == SearchToolbarViewModel::class.java) {
            createSearchToolbarViewModel()
        } else {
            // Matching uses class equality, so an unlisted class, or a subclass of a listed view
            // model, lands here. A new view model needs its own branch.
            throw IllegalArgumentException("Cannot build view model: " + modelClass)
        }) as T

    private fun createSearchExtendedModeViewModel(): SearchExtendedModeViewModel =
        SearchExtendedModeViewModel(executorFactory.defaultDispatcher())

    /**
     * The default dispatcher is passed as ioContext here, as it is in
     * createFiltersCriteriasViewModel.
     */
    private fun createFeedViewModel() = FeedsViewModel(
        ioContext = executorFactory.defaultDispatcher(),
        remoteConfig = remoteConfig,
        eligibilityChecker = eligibilityChecker,
        clock = clock,
        membersService = serviceFactory.create(MembersService::class.java)
    )

    /**
     * This does not use the constructor's onboardingRule. It builds a DefaultOnboardingRule whose
     * state comes from the secure preferences named onboarding_state.
     */
    private fun createFiltersCriteriasViewModel() = FiltersCriteriasViewModel(
        ioContext = executorFactory.defaultDispatcher(),
        service = serviceFactory.create(MembersService::class.java),
        remoteConfig = remoteConfig,
        onboardingRule = DefaultOnboardingRule(
            remoteConfig = remoteConfig,
            // The preferences are only opened when the onboarding state first needs them.
            state = SharedPreferencesOnboardingState {
                SecurePreferences.createSecurePreferences(
                    sharedPreferencesFactory,
                    "onboarding_state"
                )
            }
        )
    )

    private fun createOnboardingViewModel() = OnboardingViewModel(
        rule = onboardingRule
    )

    private fun createSearchToolbarViewModel(): SearchToolbarViewModel =
        SearchToolbarViewModel(
            remoteConfig = remoteConfig
        )
}
