/*
 * Builds the search screen's view models from one shared set of dependencies handed in at
 * construction. Android's ViewModelProvider calls create with a requested class, which picks a
 * private builder, and each builder assembles that model's collaborators on the spot. Every model
 * gets the provider's default dispatcher as its coroutine context. Nothing is cached here, so each
 * create call yields fresh collaborators, while the injected store, clock, remote config and
 * services are shared by every model this factory builds.
 */
package app.search

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.AccountApi
import api.endpoints.BoostApi
import api.endpoints.PaymentService
import api.response.ApiFactory
import app.ads.createSecurePreferences
import app.boost.BoostsParserImpl
import app.boost.BoostsRepositoryImpl
import app.coroutines.DispatcherProvider
import interactions.InteractionsStore
import interactions.InteractionsViewModel
import app.member.list.SimpleMemberFormatter
import app.onboarding.DefaultOnboardingRule
import app.onboarding.SharedPreferencesOnboardingState
import app.prefs.SharedPreferencesProvider
import app.search.extended.SearchExtendedModeViewModel
import app.search.repository.SearchRepositoryImpl
import reactivation.repository.ReactivationRepository
import boost.state.BoostViewModel
import date.RemainingTimeFormatterImpl
import eligibility.EligibilityChecker
import member.list.page.MemberParserImpl
import members.paging.PagedMemberStore
import memberfilter.FiltersCriteriasViewModel
import net.jalvivia.android.api.xl.services.MembersService
import remoteconfig.RemoteConfigProvider
import search.list.core.SearchInteractorImpl
import search.list.presentation.SearchPresenter
import search.list.presentation.SearchState
import search.list.presentation.SearchViewModel
import java.time.Clock

/**
 * Two InteractionsStore parameters exist: interactionStore goes to the search repository,
 * interactionsStore to InteractionsViewModel.
 */
class SearchViewModelFactory(
    private val resources: Resources,
    private val remoteConfig: RemoteConfigProvider,
    private val store: PagedMemberStore,
    private val interactionStore: InteractionsStore,
    private val paymentService: PaymentService,
    private val accountService: AccountApi,
    private val executorFactory: DispatcherProvider,
    private val interactionsStore: InteractionsStore,
    private val clock: Clock,
    private val serviceFactory: ApiFactory,
    private val sharedPreferencesFactory: SharedPreferencesProvider,
    private val boostsService: BoostApi,
    private val eligibilityChecker: EligibilityChecker
) : ViewModelProvider.Factory {

    /**
     * The when matches by class equality, so only these five exact classes are built; a subclass
     * or any other class throws IllegalArgumentException. The final cast is unchecked, relying on
     * each branch returning the requested class.
     */
    override fun <type : ViewModel> create(modelClass: Class<type>): type {
        return when (modelClass) {
            SearchViewModel::class.java -> createSearchViewModel()
            InteractionsViewModel::class.java -> createInteractionViewModel()
            FiltersCriteriasViewModel::class.java -> createFiltersCriteriasViewModel()
            SearchExtendedModeViewModel::class.java -> createSearchExtendedModeViewModel()
            BoostViewModel::class.java -> createBoostViewModel()
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as type
    }

    /**
     * Boost API comes from serviceFactory here, not from the injected boostsService used by the
     * search interactor.
     */
    private fun createBoostViewModel(): BoostViewModel {
        return BoostViewModel(
            ioContext = executorFactory.defaultDispatcher(),
            service = serviceFactory.create(BoostApi::class.java)
        )
    }

    private fun createSearchExtendedModeViewModel(): SearchExtendedModeViewModel {
        return SearchExtendedModeViewModel(
            ioContext = executorFactory.defaultDispatcher()
        )
    }

    /**
     * The secure preferences named "onboarding_state" are not created here; the supplier lambda
     * defers that until the onboarding state invokes it, possibly more than once.
     */
    private fun createFiltersCriteriasViewModel(): FiltersCriteriasViewModel {
        return FiltersCriteriasViewModel(
            ioContext = executorFactory.defaultDispatcher(),
            service = serviceFactory.create(MembersService::class.java),
            remoteConfig = remoteConfig,
            onboardingRule = DefaultOnboardingRule(
                remoteConfig = remoteConfig,
                state = SharedPreferencesOnboardingState(
                    preferencesSupplier = {
                        sharedPreferencesFactory.createSecurePreferences(
                            name = "onboarding_state"
                        )
                    }
                )
            )
        )
    }

    /**
     * Uses interactionsStore and the shared clock for interaction timing.
     */
    private fun createInteractionViewModel(): InteractionsViewModel {
        return InteractionsViewModel(
            ioContext = executorFactory.defaultDispatcher(),
            store = interactionsStore,
            clock = clock
        )
    }

    /**
     * Wires interactor, presenter and view model around one LiveData instance, so presenter output
     * reaches the view model's observers.
     */
    private fun createSearchViewModel(): SearchViewModel {
        // Created first because both the presenter's emitter and the view model need this same
        // instance.
        val liveData = MutableLiveData<SearchState>()
        val searchInteractor = SearchInteractorImpl(
            repository = SearchRepositoryImpl(store, interactionStore, MemberParserImpl()),
            presenter = SearchPresenter(
                emitter = liveData::postValue,
                memberFormatter = SimpleMemberFormatter(resources, keepNormalImage = true),
                timeFormatter = RemainingTimeFormatterImpl(resources, clock),
                resources = resources
            ),
            subscriptionRepository = ReactivationRepository(
                paymentService = paymentService,
                accountService = accountService,
            ),
            boostsRepository = BoostsRepositoryImpl(
                boostService = boostsService,
                boostsParser = BoostsParserImpl()
            ),
            remoteConfig = remoteConfig,
            eligibilityChecker = eligibilityChecker,
        )

        // The paged store is shared with the repository above, so both see the same member pages.
        return SearchViewModel(
            mutableLiveData = liveData,
            coroutineContext = executorFactory.defaultDispatcher(),
            interactor = searchInteractor,
            explorePagedMemberStore = store,
            remoteConfig = remoteConfig
        )
    }
}
