/*
 * Builds four view model types for search filters and wires each one from the constructor's
 * services, remote config, dispatcher provider and preferences provider. create picks the builder
 * by exact class match and casts the result to T. Any other class throws IllegalArgumentException.
 * Each builder call constructs its own helper objects, so only the constructor arguments are
 * passed to more than one view model. The search configuration view model and its presenter share
 * one MutableLiveData, and the presenter posts states into it through a callback.
 */
package search.filters

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.RefListApi
import api.endpoints.RightsService
import app.ads.SecurePreferences
import app.coroutines.DispatcherProvider
import app.onboarding.DefaultOnboardingRule
import app.onboarding.SharedPreferencesOnboardingState
import app.parse.profileref.BrameDorParserImpl
import app.prefs.SharedPreferencesProvider
import app.reflist.AttributeIdLookupImpl
import app.search.extended.SearchExtendedModeViewModel
import app.search.filters.SearchConfigurationPresenterImpl
import app.search.filters.SearchConfigurationState
import app.subscriptions.DefaultRightChecker
import brand.BrandResources
import eligibility.EligibilityChecker
import memberfilter.FiltersCriteriasViewModel
import net.jalvivia.android.api.xl.services.MembersService
import profile.criteria.MoreCriteriaFactory
import profileverified.ProfileVerifiedViewModel
import profileverified.BrameDorMapperImpl
import referential.parse.ReferentialItemAgeParser
import referential.parse.ReferentialItemParserImpl
import remoteconfig.RemoteConfigProvider
import search.SearchConfigurationViewModel
import search.config.SearchConfigRepositoryImpl
import search.filters.config.SearchConfigurationLoaderImpl
import search.member.SimpleMemberParserImpl

/**
 * Holds only collaborators passed in from outside; every parser, checker, loader and repository is
 * created per view model in the builder methods below.
 */
class SearchFiltersViewModelFactory(
        private val memberService: MembersService,
        private val referentialListsService: RefListApi,
        private val rightsService: RightsService,
        private val moreCriteriaFactory: MoreCriteriaFactory,
        private val brandResources: BrandResources,
        private val resources: Resources,
        private val remoteConfig: RemoteConfigProvider,
        private val executorFactory: DispatcherProvider,
        private val sharedPreferencesFactory: SharedPreferencesProvider,
        private val eligibilityChecker: EligibilityChecker
) : ViewModelProvider.Factory {

    /**
     * Matching uses Class equality, so a subclass or supertype of a handled view model falls into
     * the else branch. The unchecked cast holds because each branch returns exactly the class it
     * matched.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =

            when (modelClass) {
                SearchConfigurationViewModel::class.java -> createSearchConfigurationViewModel()
                FiltersCriteriasViewModel::class.java -> createFiltersCriteriasViewModel()
                ProfileVerifiedViewModel::class.java -> createProfileVerifiedViewModel()
                SearchExtendedModeViewModel::class.java -> createSearchExtendedModeViewModel()
                else -> throw IllegalArgumentException(
                        "Cannot build view model: $modelClass"
                )
            } as T

    /**
     * Needs only the default dispatcher and none of the services.
     */
    fun createSearchExtendedModeViewModel(): SearchExtendedModeViewModel {
        return SearchExtendedModeViewModel(
            executorFactory.defaultDispatcher(),
        )
    }

    /**
     * The onboarding rule combines remote config with an onboarding state kept in secure
     * preferences.
     */
    fun createFiltersCriteriasViewModel(): FiltersCriteriasViewModel {
        return FiltersCriteriasViewModel(
                executorFactory.defaultDispatcher(),
                memberService,
                remoteConfig,
                DefaultOnboardingRule(
                        remoteConfig,
                        SharedPreferencesOnboardingState {
                            // The preferences are built inside a lambda, so
                            // SharedPreferencesOnboardingState receives a way to create them
                            // rather than an instance; whether and when it invokes that is decided
                            // by that class.
                            SecurePreferences.createSecurePreferences(
                                    sharedPreferencesFactory,
                                    "onboarding_state"
                            )
                        }
                )
        )
    }

    /**
     * Pairs a parser built from remote config with a mapper that takes no arguments, alongside the
     * member service and default dispatcher.
     */
    fun createProfileVerifiedViewModel(): ProfileVerifiedViewModel {
        return ProfileVerifiedViewModel(
                executorFactory.defaultDispatcher(),
                memberService,
                BrameDorParserImpl(remoteConfig),
                BrameDorMapperImpl()
        )
    }

    /**
     * The loader receives the repository, two DefaultRightChecker instances over the same
     * rightsService for two different right identifiers, the presenter and the eligibility
     * checker.
     */
    fun createSearchConfigurationViewModel(): SearchConfigurationViewModel {
        // Created up front so that the same instance goes to the view model and is captured by the
        // presenter callback below. postValue lets the presenter publish states from whatever
        // thread the loader runs on.
        val configLiveData = MutableLiveData<SearchConfigurationState>()
        return SearchConfigurationViewModel(
                configLiveData,
                SearchConfigurationLoaderImpl(
                        SearchConfigRepositoryImpl(
                                memberService,
                                referentialListsService,
                                ReferentialItemParserImpl(),
                                ReferentialItemAgeParser(brandResources),
                                SimpleMemberParserImpl(brandResources),
                                moreCriteriaFactory
                        ),
                        DefaultRightChecker(rightsService, "search", "SEARCH"),
                        DefaultRightChecker(rightsService, "search_list_view", "SEARCH_LIST_VIEW"),
                        SearchConfigurationPresenterImpl(
                                AttributeIdLookupImpl(),
                                resources,
                                { configState ->
                                    configLiveData.postValue(configState)
                                }
                        ),
                        eligibilityChecker
                ),
                executorFactory.defaultDispatcher()
        )
    }
}
