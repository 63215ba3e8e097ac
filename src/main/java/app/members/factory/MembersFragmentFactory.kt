/*
 * Supplies the fragment manager with fragments whose constructors need arguments, which the
 * default no-argument reflection cannot provide. instantiate loads the requested class, compares
 * it by exact identity with a fixed set of fragment classes and calls a builder that passes in the
 * matching fields; any other class goes to the base FragmentFactory. Fragment managers call
 * instantiate again when they recreate fragments, so every branch builds a new instance from the
 * fields instead of keeping one. Two singleton objects stand in for function types: one maps
 * positional arguments onto InfiniteFeedViewModel's named parameters, and the other yields the
 * feedback view-model factory on demand.
 */
package app.members.factory

import account.AccountGateway
import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import brarevex.BrareVexFragment
import brarevex.BrareVexViewModelFactory
import brarevex.ElneTorPlayer
import syvonix.EvvaNixPromoCardFragment
import syvonix.EvvaNixPromoCardViewModelFactory
import fenberix.EvvaNixPromoState
import brand.BrandResources
import app.cache.Cache
import fenrelin.FenreLinFragment
import fenrelin.FenreLinState
import oneprofile.view.emptystate.FilteredFeedEmptyStateFragment
import oneprofile.view.emptystate.InfiniteFeedEmptyStateFragment
import oneprofile.view.emptystate.PolarisEmptyStateFragment as OneProfileEmptyStateFragment
import oneprofile.view.emptystate.SingleFeedEmptyStateFragment
import feedback.FeedbackFragment
import feedback.FeedbackGate
import feedback.createFactory
import app.feedscreen.InfiniteFeedViewModel
import app.feedscreen.OneProfileViewMemberFragment
import java.time.Clock
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import services.AudioService
import net.jalvivia.android.api.xl.services.MembersService
import services.ReferentialListsService
import date.LastConnectionFormatter as ConnectionDateFormatter
import eligibility.EligibilityChecker
import app.coroutines.DispatcherProvider
import interactions.InteractionsStore
import app.navigation.AppRouter
import app.tracker.EventTracker
import app.tracker.PerformanceTracker
import remoteconfig.RemoteConfigProvider
import profile.member.OneProfileViewMemberFactory
// OUT (the payment card screen is not in the tree): import profilepayment.ProfilePaymentFragment
import ixlania.OneProfileViewSwipeTitleFragment as IxlaNiaFragment

/**
 * These fields are shared by every fragment this factory builds; for example, all four empty-state
 * fragments receive the same appTracker and router. The executor is a DispatcherProvider and the
 * remote config a RemoteConfigProvider, which are the types the fragments and view-model factories
 * here take.
 */
class MembersFragmentFactory(
    private val oneProfileViewMemberFactory: OneProfileViewMemberFactory,
    private val oneProfileViewSwipeFactory: ViewModelProvider.Factory,
    private val appTracker: EventTracker,
    private val router: AppRouter,
    private val brareVexViewModelFactory: BrareVexViewModelFactory,
    private val elneTorPlayer: ElneTorPlayer,
    private val cacheMembersBrareVex: Cache<JsonMembersBrareVex>,
    private val clock: Clock,
    private val fenreLinState: FenreLinState,
    private val executorFactory: DispatcherProvider,
    private val accountGateway: AccountGateway,
    private val resources: android.content.res.Resources,
    private val evvaNixPromoState: EvvaNixPromoState,
    private val remoteConfig: RemoteConfigProvider,
    private val brandResources: BrandResources,
    private val feedbackCardSwipeRule: FeedbackGate,
) : FragmentFactory() {
    /**
     * loadFragmentClass resolves className with the given classLoader and throws
     * Fragment.InstantiationException when the class is missing or is not a Fragment, so the when
     * below only ever sees Fragment classes.
     */
    override fun instantiate(
        classLoader: ClassLoader,
        className: String
    ): Fragment {
        val loadedClass = FragmentFactory.loadFragmentClass(classLoader, className)
        // Each branch compares with ==, so only the exact class matches. A subclass of
        // FenreLinFragment, say, falls to the else branch and is created by the base factory
        // through its no-argument constructor.
        return when {
            // Both class names lead to the same call, so either one yields the fragment that
            // oneProfileViewMemberFactory builds from the ProfileTabFactory constructor function.
            loadedClass == OneProfileViewMemberFragment::class.java ||
                    loadedClass == InfiniteFeedViewModel::class.java -> {
                oneProfileViewMemberFactory.createFragment(
                    fragmentConstructor = ProfileTabFactory
                )
            }
            // The title fragment needs only tracking, routing and a fixed string resource,
            // AppIds.Strings.TITLE.
            loadedClass == IxlaNiaFragment::class.java -> {
                IxlaNiaFragment(
                    appTracker = appTracker,
                    router = router,
                    titleRes = AppIds.Strings.TITLE
                )
            }
            // This empty-state branch and the ones below each return a fresh fragment that holds
            // just appTracker and router.
            loadedClass == SingleFeedEmptyStateFragment::class.java -> {
                createSingleFeedEmptyStateFragment()
            }
            loadedClass == InfiniteFeedEmptyStateFragment::class.java -> {
                createInfiniteFeedEmptyStateFragment()
            }
            loadedClass == FilteredFeedEmptyStateFragment::class.java -> {
                createFilteredFeedEmptyStateFragment()
            }
            loadedClass == OneProfileEmptyStateFragment::class.java -> {
                createOneProfileEmptyStateFragment()
            }
            /* OUT (the payment card screen is not in the tree):
            loadedClass == ProfilePaymentFragment::class.java -> {
                createProfilePaymentFragment()
            } */
            // The audio game card, built with the audio dependencies.
            loadedClass == BrareVexFragment::class.java -> {
                createBrareVexFragment()
            }
            loadedClass == FenreLinFragment::class.java -> {
                createFenreLinFragment()
            }
            loadedClass == EvvaNixPromoCardFragment::class.java -> {
                createEvvaNixPromoCardFragment()
            }
            loadedClass == FeedbackFragment::class.java -> {
                createFeedbackFragment()
            }
            else -> super.instantiate(classLoader, className)
        }
    }

    /**
     * Arguments are positional, so their order must follow BrareVexFragment's constructor. The
     * player and the BrareVex cache are the same instances for every fragment built here.
     */
    private fun createBrareVexFragment(): BrareVexFragment {
        return BrareVexFragment(
            brareVexViewModelFactory,
            remoteConfig,
            router,
            appTracker,
            elneTorPlayer,
            cacheMembersBrareVex
        )
    }

    /**
     * The view-model factory sits inside a lambda, so a new EvvaNixPromoCardViewModelFactory is
     * built each time the fragment calls it, not once here.
     */
    private fun createEvvaNixPromoCardFragment(): EvvaNixPromoCardFragment {
        // The fragment takes the tracker, promo state, clock and remote config directly, with the
        // view-model factory builder as a trailing lambda.
        return EvvaNixPromoCardFragment(
            appTracker,
            evvaNixPromoState,
            clock,
            remoteConfig
        ) {
            // The factory is handed the DispatcherProvider field under the parameter name
            // executorFactory.
            EvvaNixPromoCardViewModelFactory(
                executorFactory = executorFactory,
                accountGateway = accountGateway,
                resources = resources,
                remoteConfig = remoteConfig
            )
        }
    }

    /**
     * A stateless singleton stands in for a 13-argument function type, so
     * oneProfileViewMemberFactory can call it positionally while InfiniteFeedViewModel is built
     * with named arguments. Several parameters are renamed on the way, such as elneTorService to
     * audioService and apiReferentialList to referentialListsService.
     */
    private object ProfileTabFactory : (EventTracker, AppRouter, RemoteConfigProvider, DispatcherProvider, AudioService, MembersService, EligibilityChecker, ReferentialListsService, ConnectionDateFormatter, PerformanceTracker, InteractionsStore, Clock, () -> ViewModelProvider.Factory) -> InfiniteFeedViewModel {
        /**
         * The last parameter is a function and is passed on without being invoked, so the swipe
         * view-model factory is only obtained when InfiniteFeedViewModel calls it.
         */
        override fun invoke(
            appTracker: EventTracker,
            router: AppRouter,
            remoteConfig: RemoteConfigProvider,
            executorFactory: DispatcherProvider,
            elneTorService: AudioService,
            membersService: MembersService,
            eligibilityChecker: EligibilityChecker,
            apiReferentialList: ReferentialListsService,
            lastConnectionDateFormatterInterface: ConnectionDateFormatter,
            performanceTracker: PerformanceTracker,
            interactionsStore: InteractionsStore,
            clock: Clock,
            oneViewProfileSwipeViewModelFactory: () -> ViewModelProvider.Factory,
        ) = InfiniteFeedViewModel(
            appTracker = appTracker,
            router = router,
            remoteConfig = remoteConfig,
            executorFactory = executorFactory,
            audioService = elneTorService,
            membersService = membersService,
            eligibilityChecker = eligibilityChecker,
            referentialListsService = apiReferentialList,
            connectionDateFormatter = lastConnectionDateFormatterInterface,
            performanceTracker = performanceTracker,
            interactionsStore = interactionsStore,
            clock = clock,
            viewModelFactory = oneViewProfileSwipeViewModelFactory
        )
    }

    /**
     * The arguments are positional, in the order FenreLinFragment's constructor expects.
     */
    private fun createFenreLinFragment() = FenreLinFragment(router, appTracker, clock, fenreLinState, remoteConfig)

    /**
     * The Polaris feed's empty page.
     */
    private fun createOneProfileEmptyStateFragment() = OneProfileEmptyStateFragment(appTracker, router)

    private fun createSingleFeedEmptyStateFragment() = SingleFeedEmptyStateFragment(appTracker, router)

    private fun createInfiniteFeedEmptyStateFragment() = InfiniteFeedEmptyStateFragment(appTracker, router)

    private fun createFilteredFeedEmptyStateFragment() = FilteredFeedEmptyStateFragment(appTracker, router)

    /**
     * PromoViewModelProvider is passed as the supplier, not its result, so the fragment decides
     * when the factory is created.
     */
    private fun createFeedbackFragment(): FeedbackFragment {
        return FeedbackFragment(
            appTracker,
            brandResources,
            feedbackCardSwipeRule,
            PromoViewModelProvider
        )
    }

    /**
     * Each invoke calls createFactory again, so every request gets the factory that call returns
     * rather than a stored one.
     */
    private object PromoViewModelProvider : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = createFactory()
    }

    /* OUT (the payment card screen is not in the tree):
    /**
     * The lambda always returns the one shared swipe factory passed into this class.
     */
    private fun createProfilePaymentFragment(): ProfilePaymentFragment {
        return ProfilePaymentFragment(
            appTracker = appTracker,
            viewModelFactory = { oneProfileViewSwipeFactory }
        )
    } */
}
