package app.members.factory

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.time.Clock
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.membersstore.MembersStore
import app.ads.createSecurePreferences
import app.blockstore.ServiceBlockStore
import account.AccountGateway
import app.onboarding.OnboardingRule
import app.onboarding.SharedPreferencesOnboardingState
import app.onboarding.DefaultOnboardingRule
import app.onboarding.OnboardingViewModel
import api.endpoints.RightsService
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.prefs.SharedPreferencesProvider
import app.members.block.BlockViewModel
import app.profile.swipe.OneProfileSwipeInteractor
import app.profile.swipe.OneProfileViewSwipeRepository
import app.profile.swipe.OneProfileViewSwipePresenterImpl
import app.profile.swipe.SwipeViewEvent
// OUT: import app.profile.payment.PreviousProfilePaymentViewModel
// OUT: import previousprofile.payment.PreviousProfilePaymentLoader
// OUT (no such classes in the tree): import app.profile.payment.presentation.PreviousProfilePaymentPresenter
// OUT: import app.profile.payment.presentation.PreviousProfilePaymentState
// OUT: import app.profile.payment.repository.PreviousProfileRepository
import app.advertising.AdvertisingFactory
import app.advertising.AdvertisingViewModel2
import advertising.models.AdvertisingTrigger
import interactions.InteractionsViewModel
import interactions.InteractionsStore
// OUT (no such classes in the tree, and nothing asks for them): import app.purchase.PurchaseViewModel
// OUT: import app.purchase.domain.PurchaseInteractor
// OUT: import app.purchase.presentation.PurchasePresenter
// OUT: import app.purchase.presentation.PurchaseViewState
// OUT: import app.purchase.repository.RightsRepository
// OUT: import app.preferences.PreferencesViewModel
// OUT: import app.recommendation.RecommendationViewModel
import searchtoolbar.SearchToolbarViewModel
import remoteconfig.RemoteConfigProvider
import memberfilter.FiltersCriteriasViewModel

class OneProfileViewSwipeViewModelFactory(
    private val opvSwipeRepository: OneProfileViewSwipeRepository,
    private val advertisingFactory: AdvertisingFactory,
    private val membersStore: MembersStore,
    private val accountGateway: AccountGateway,
    private val onboardingRule: OnboardingRule,
    private val rightsService: RightsService,
    private val resources: Resources,
    private val remoteConfig: RemoteConfigProvider,
    private val executorFactory: DispatcherProvider,
    private val interactionsStore: InteractionsStore,
    private val clock: Clock,
    private val serviceFactory: ApiFactory,
    private val sharedPreferencesFactory: SharedPreferencesProvider,
    private val blockStore: ServiceBlockStore,
    private val membersService: MembersService,
) : ViewModelProvider.Factory {

    /**
     * Maps each requested class to a builder. Any class not listed throws
     * IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            modelClass == SwipeViewModel::class.java -> createOpvViewModel()
            // OUT: modelClass == PurchaseViewModel::class.java -> createPurchaseViewModel()
            // PreviousProfilePaymentViewModel is built by createPurchaseOrPaymentViewModel.
            // OUT: modelClass == PreviousProfilePaymentViewModel::class.java -> createPurchaseOrPaymentViewModel()
            modelClass == AdvertisingViewModel2::class.java -> createAdvertisingViewModel()
            modelClass == InteractionsViewModel::class.java -> createInteractionsStoreViewModel()
            // createFiltersCriteriasViewModel gives FiltersCriteriasViewModel its own
            // DefaultOnboardingRule rather than the injected onboardingRule.
            modelClass == FiltersCriteriasViewModel::class.java -> createFiltersCriteriasViewModel()
            // OUT: modelClass == PreferencesViewModel::class.java -> PreferencesViewModel()
            // OUT: modelClass == RecommendationViewModel::class.java -> RecommendationViewModel()
            // Uses the injected onboardingRule, unlike the rule built for
            // FiltersCriteriasViewModel.
            modelClass == OnboardingViewModel::class.java -> OnboardingViewModel(onboardingRule)
            modelClass == SearchToolbarViewModel::class.java -> createSearchToolbarViewModel()
            modelClass == BlockViewModel::class.java -> createBlockViewModel()
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T

    private fun createAdvertisingViewModel(): AdvertisingViewModel2 {

        // The comparison with true treats a false result and a null result alike, so the trigger
        // falls back to PROFILE_SWIPE unless the flag is explicitly true.
        val isTestAdvertisingEnabled = remoteConfig.getNamespace("__internal__").getBoolean("debug_advertising") == true

        val trigger =
            if (isTestAdvertisingEnabled) AdvertisingTrigger.TEST
            else AdvertisingTrigger.PROFILE_SWIPE

        // The interactor and liveData must come from the same module so that results the
        // interactor pushes reach the LiveData the view model exposes.
        val advertisingModule = advertisingFactory.createPresenter(trigger)
        return AdvertisingViewModel2(
            advertisingModule.core,
            advertisingModule.state,
            executorFactory.defaultDispatcher()
        )
    }

    private fun createBlockViewModel(): BlockViewModel =
        BlockViewModel(
            blockStore,
            membersService,
            accountGateway,
            resources,
            executorFactory.defaultDispatcher()
        )

    private fun createFiltersCriteriasViewModel(): FiltersCriteriasViewModel {
        // Builds a fresh MembersService from serviceFactory instead of reusing the injected
        // membersService.
        return FiltersCriteriasViewModel(
            executorFactory.defaultDispatcher(),
            serviceFactory.create(MembersService::class.java),
            remoteConfig,
            DefaultOnboardingRule(
                remoteConfig,
                SharedPreferencesOnboardingState {
                    // The lambda defers opening the secure preferences file until
                    // SharedPreferencesOnboardingState invokes it.
                    createSecurePreferences(sharedPreferencesFactory, "onboarding_state")
                }
            ),
        )
    }

    private fun createOpvViewModel(): SwipeViewModel {
        // One LiveData instance is shared by the view model and the presenter inside the
        // interactor; creating two would leave the view model observing nothing.
        val liveData = MutableLiveData<SwipeViewEvent>()
        return SwipeViewModel(
            liveData,
            createSwipeInteractor(liveData),
            executorFactory.defaultDispatcher(),
        )
    }

    /* OUT (the payment presenter and state classes are not in the tree):
    private fun createPurchaseOrPaymentViewModel(): PreviousProfilePaymentViewModel {
        // Shared between the view model and the loader's presenter, as in createOpvViewModel.
        val liveData = MutableLiveData<PreviousProfilePaymentState>()
        return PreviousProfilePaymentViewModel(
            executorFactory.defaultDispatcher(),
            liveData,
            createPreviousProfilePaymentLoader(liveData),
        )
    } */

    /* OUT (the purchase classes are not in the tree):
    private fun createPurchaseViewModel(): PurchaseViewModel {
        // Shared between the view model and the interactor's presenter, as in createOpvViewModel.
        val liveData = MutableLiveData<PurchaseViewState>()
        return PurchaseViewModel(
            executorFactory.defaultDispatcher(),
            liveData,
            createPurchaseInteractor(liveData),
            interactionsStore
        )
    } */

    private fun createInteractionsStoreViewModel(): InteractionsViewModel =
        InteractionsViewModel(
            executorFactory.defaultDispatcher(),
            interactionsStore,
            clock = clock
        )

    /* OUT (the purchase classes are not in the tree):
    private fun createPurchaseInteractor(liveData: MutableLiveData<PurchaseViewState>): PurchaseInteractor =
        PurchaseInteractor(
            RightsRepository(rightsService),
            PurchasePresenter(liveData::postValue),
        ) */

    private fun createSwipeInteractor(liveData: MutableLiveData<SwipeViewEvent>): OneProfileSwipeInteractor =
        OneProfileSwipeInteractor(
            OneProfileViewSwipePresenterImpl(liveData::postValue, resources),
            opvSwipeRepository,
            onboardingRule,
        )

    /* OUT (the payment presenter and repository classes are not in the tree):
    private fun createPreviousProfilePaymentLoader(liveData: MutableLiveData<PreviousProfilePaymentState>): PreviousProfilePaymentLoader =
        PreviousProfilePaymentLoader(
            PreviousProfileRepository(membersStore, accountGateway),
            PreviousProfilePaymentPresenter(liveData::postValue, resources),
        ) */

    private fun createSearchToolbarViewModel(): SearchToolbarViewModel {
        return SearchToolbarViewModel(
            remoteConfig = remoteConfig,
        )
    }
}
