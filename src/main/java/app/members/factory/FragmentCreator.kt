/*
 * Builds swipe-profile fragments by gathering the dependencies held in its constructor and a few
 * objects made fresh on each call, then handing all of them to a caller-supplied constructor
 * function that returns the wanted OneProfileViewSwipeFragment subtype. Within createFragment, one
 * onboarding rule, one swipe repository, one view-model factory and one
 * IncognitoPromotionViewModel are built in that order, because each later one needs an earlier
 * one. Nothing is kept between calls, so fragments from two calls share the injected services but
 * never these per-call objects. The constructor function takes 22 positional arguments, so its
 * parameter list and the final call must stay in the same order.
 */
package app.members.factory

import app.abo.consent.AboState
import account.AccountGateway
import app.advertising.AdvertisingFactory
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import api.response.ApiFactory
import brarevex.BrareVexViewModelFactory
import brarevex.ElneTorPlayer
import fenberix.EvvaNixPromoState
import app.blockstore.ServiceBlockStore
import brand.BrandResources
import app.cache.Cache
import fenrelin.FenreLinState
import discovery.DiscoverCategory
import feedback.FeedbackGate
import advertising.hinter.HinterFactory
import incognito.promotion.IncognitoPromotionViewModel
import java.time.Clock
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import api.endpoints.DateSectionsApi
import net.jalvivia.android.api.xl.services.MembersService
import api.endpoints.RightsService
import eligibility.EligibilityChecker
import net.jalvivia.android.executor.ExecutorFactory
import interactions.InteractionsStore
import net.jalvivia.android.membersstore.MembersStore
import app.navigation.AppRouter
import app.tracker.EventTracker as AppTracker
import remoteconfig.RemoteConfig
import app.onboarding.DefaultOnboardingRule
import app.onboarding.OnboardingRule
import app.onboarding.SharedPreferencesOnboardingState
import app.prefs.SharedPreferencesProvider
import profile.member.OneProfileViewMemberFactory
import app.profile.swipe.OneProfileViewSwipeRepository
import swiperating.SwipeRatingActions
import swiperating.SwipeRatingRepository
import profile.swipe.repository.OneProfileSwipeRepository
import profile.swipe.view.OneProfileViewSwipeFragment
import previousprofile2.PreviousProfileTooltipState

/**
 * Holds only shared services passed in once; createFragment reads them but never reassigns them.
 * The membersService field goes straight into the view-model factory, while the default swipe
 * repository gets its MembersService from serviceFactory.create instead.
 */
class FragmentCreator(
    private val resources: android.content.res.Resources,
    private val executorFactory: ExecutorFactory,
    private val membersStore: MembersStore,
    private val interactionsStore: InteractionsStore,
    private val featureRightsService: RightsService,
    private val remoteConfig: RemoteConfig,
    private val clock: Clock,
    private val appTracker: AppTracker,
    private val router: AppRouter,
    private val oneProfileViewMemberFactory: OneProfileViewMemberFactory,
    private val previousProfileTooltipState: PreviousProfileTooltipState,
    private val accountGateway: AccountGateway,
    private val sharedPreferencesFactory: SharedPreferencesProvider,
    private val advertisingHinterFactory: HinterFactory,
    private val advertisingFactory: AdvertisingFactory,
    private val eligibilityChecker: EligibilityChecker,
    private val serviceFactory: ApiFactory,
    private val brareVexViewModelFactory: BrareVexViewModelFactory,
    private val elneTorPlayer: ElneTorPlayer,
    private val cacheMembersBrareVex: Cache<JsonMembersBrareVex>,
    private val fenreLinState: FenreLinState,
    private val evvaNixPromoState: EvvaNixPromoState,
    private val membersService: MembersService,
    private val blockStore: ServiceBlockStore,
    private val brandResources: BrandResources,
    private val feedbackCardSwipeRule: FeedbackGate,
) {

    /**
     * Returns whatever fragmentConstructor builds, so T is fixed by the caller's lambda, for
     * example a constructor reference to a subclass. category goes both to the default swipe
     * repository and to the fragment itself. ratingRepositoryConstructor is run once per call with
     * the injected interactionsStore and clock.
     */
    fun <T : OneProfileViewSwipeFragment> createFragment(
        fragmentConstructor: (
            AppTracker,
            AppRouter,
            RemoteConfig,
            SwipeRatingActions,
            OneProfileViewMemberFactory,
            HinterFactory,
            LiveData<AboState>,
            ViewModelProvider.Factory,
            PreviousProfileTooltipState,
            OnboardingRule,
            BrareVexViewModelFactory,
            ElneTorPlayer,
            Cache<JsonMembersBrareVex>,
            FenreLinState,
            Clock,
            ExecutorFactory,
            AccountGateway,
            android.content.res.Resources,
            EvvaNixPromoState,
            DiscoverCategory,
            BrandResources,
            FeedbackGate,
        ) -> T,
        category: DiscoverCategory,
        ratingRepositoryConstructor: (
            InteractionsStore, Clock
        ) -> SwipeRatingRepository,
        profileSwipeRepository: OneProfileViewSwipeRepository? = null,
    ): T {
        // Create dependency injection items
        val sharedPrefProviderInterface = {
            app.ads.SecurePreferences.createSecurePreferences(
                sharedPreferencesFactory,
                "onboarding_state"
            )
        }
        // The secure preferences named "onboarding_state" are passed as a function, so opening
        // them is left to SharedPreferencesOnboardingState rather than done here. This one rule
        // object is shared by the view-model factory and the fragment, so both read the same
        // onboarding state.
        val onboardingRule = DefaultOnboardingRule(
            remoteConfig = remoteConfig,
            state = SharedPreferencesOnboardingState(sharedPrefProviderInterface)
        )

        // A non-null profileSwipeRepository is used as is, and none of the services below are
        // created. With the default null, a new repository bound to this call's category is built,
        // and its two APIs are created through serviceFactory.
        val profileSwipeRepositoryValue = profileSwipeRepository
            ?: OneProfileSwipeRepository(
                remoteConfig = remoteConfig,
                membersService = serviceFactory.create(MembersService::class.java),
                eligibilityChecker = eligibilityChecker,
                fenreLinState = fenreLinState,
                dateAreaService = serviceFactory.create(DateSectionsApi::class.java),
                evvaNixPromoState = evvaNixPromoState,
                category = category,
                membersStore = membersStore,
                clock = clock,
                feedbackGate = feedbackCardSwipeRule
            )

        // The factory receives the repository chosen above and the same onboardingRule, so the
        // fragment's view models and the fragment work on the same instances.
        val oneProfileViewSwipeViewModelFactoryValue = OneProfileViewSwipeViewModelFactory(
            opvSwipeRepository = profileSwipeRepositoryValue,
            advertisingFactory = advertisingFactory,
            membersStore = membersStore,
            accountGateway = accountGateway,
            onboardingRule = onboardingRule,
            rightsService = featureRightsService,
            resources = resources,
            remoteConfig = remoteConfig,
            executorFactory = executorFactory,
            interactionsStore = interactionsStore,
            clock = clock,
            serviceFactory = serviceFactory,
            sharedPreferencesFactory = sharedPreferencesFactory,
            blockStore = blockStore,
            membersService = membersService,
        )

        // A fresh rating repository is made on each call, and the IncognitoPromotionViewModel
        // below is built on it with the injected executorFactory.
        val swipeRatingModel = ratingRepositoryConstructor(interactionsStore, clock)
        // The IncognitoPromotionViewModel is the only consumer of the recorder. Its actions fill
        // the SwipeRatingActions slot and its state fills the LiveData<AboState> slot, matched by
        // position in fragmentConstructor.
        val vm = IncognitoPromotionViewModel(
            executorFactory = executorFactory,
            repository = swipeRatingModel,
        )

        // Create and return the requested type of fragment
        return fragmentConstructor(
            appTracker,
            router,
            remoteConfig,
            /* swipeRatingActions = */ vm.actions,
            oneProfileViewMemberFactory,
            advertisingHinterFactory,
            vm.state,
            oneProfileViewSwipeViewModelFactoryValue,
            previousProfileTooltipState,
            onboardingRule,
            brareVexViewModelFactory,
            elneTorPlayer,
            cacheMembersBrareVex,
            fenreLinState,
            clock,
            executorFactory,
            accountGateway,
            resources,
            evvaNixPromoState,
            category,
            brandResources,
            feedbackCardSwipeRule,
        )
    }
}
