/*
 * Shows the infinite swipe stack like OneProfileViewSwipeInfinitePolarisFragment but without its
 * block handling and Polaris empty state. The constructor forwards every dependency by name to
 * OneProfileViewSwipeInfiniteBaseFragment and keeps five as private fields that the getter
 * overrides return. showSwipeFragment is the only override here that changes what is shown,
 * swapping a fragment into MAIN_CONTAINER through childFragmentManager.
 */
package profile.swipe.view

import advertising.hinter.HinterFactory
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.abo.consent.AboState
import app.cache.Cache
import app.coroutines.DispatcherProvider
import app.members.factory.AppIds
import app.navigation.AppRouter
import app.onboarding.OnboardingRule
import app.tracker.EventTracker
import fenrelin.FenreLinState
import feedback.FeedbackGate
import brarevex.BrareVexViewModelFactory
import brarevex.ElneTorPlayer
import brand.BrandResources
import fenberix.EvvaNixPromoState
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import oneprofile.view.emptystate.FilteredFeedEmptyStateFragment
import profile.member.OneProfileViewMemberFactory
import remoteconfig.RemoteConfigProvider
import swiperating.SwipeRatingActions
import java.time.Clock
import discovery.DiscoverCategory
import previousprofile2.PreviousProfileTooltipState
import account.AccountGateway

/**
 * Open for subclassing. executorFactory reaches the base as coroutinesExecutor and brandResources
 * as brandResourcesProvider; every other parameter goes under its own name.
 */
open class OneProfileViewSwipeInfiniteUnfilteredFragment(
    private val appTracker: EventTracker,
    private val router: AppRouter,
    private val remoteConfig: RemoteConfigProvider,
    private val profileSwipeRatingInteractor: SwipeRatingActions,
    oneProfileViewMemberFactory: OneProfileViewMemberFactory,
    private val advertisingHinterFactory: HinterFactory,
    profileSwipeRatingLiveData: LiveData<AboState>,
    viewModelFactory: ViewModelProvider.Factory,
    previousProfileTooltipState: PreviousProfileTooltipState,
    onboardingRule: OnboardingRule,
    brareVexViewModelFactory: BrareVexViewModelFactory,
    elneTorPlayer: ElneTorPlayer,
    cacheMembersBrareVex: Cache<JsonMembersBrareVex>,
    fenreLinState: FenreLinState,
    clock: Clock,
    executorFactory: DispatcherProvider,
    accountGateway: AccountGateway,
    resources: Resources,
    evvaNixPromoState: EvvaNixPromoState,
    category: DiscoverCategory,
    brandResources: BrandResources,
    feedbackCardSwipeRule: FeedbackGate
) : OneProfileViewSwipeInfiniteBaseFragment(
    appTracker = appTracker,
    router = router,
    remoteConfig = remoteConfig,
    profileSwipeRatingInteractor = profileSwipeRatingInteractor,
    oneProfileViewMemberFactory = oneProfileViewMemberFactory,
    advertisingHinterFactory = advertisingHinterFactory,
    profileSwipeRatingLiveData = profileSwipeRatingLiveData,
    viewModelFactory = viewModelFactory,
    previousProfileTooltipState = previousProfileTooltipState,
    onboardingRule = onboardingRule,
    brareVexViewModelFactory = brareVexViewModelFactory,
    elneTorPlayer = elneTorPlayer,
    cacheMembersBrareVex = cacheMembersBrareVex,
    fenreLinState = fenreLinState,
    clock = clock,
    coroutinesExecutor = executorFactory,
    accountGateway = accountGateway,
    resources = resources,
    evvaNixPromoState = evvaNixPromoState,
    category = category,
    brandResourcesProvider = brandResources,
    feedbackCardSwipeRule = feedbackCardSwipeRule
) {
    // Returns the constructor's tracker, the same instance handed to the base as appTracker.
    override fun getAppTracker(): EventTracker {
        return appTracker
    }

    // Like the other getters, this returns the exact constructor argument, so the base and these
    // overrides share one interactor.
    override fun getProfileSwipeRatingInteractor(): SwipeRatingActions = profileSwipeRatingInteractor

    override fun getRemoteConfig(): RemoteConfigProvider = remoteConfig

    override fun getRouter(): AppRouter = router

    // Replaces any fragment in MAIN_CONTAINER with a FilteredFeedEmptyStateFragment. The manager's
    // current fragmentFactory builds it, with no arguments and no tag.
    override fun showSwipeFragment() {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
            AppIds.Fragments.MAIN_CONTAINER,
            FilteredFeedEmptyStateFragment::class.java,
            null,
            null
        )
        // commit() applies the change later and throws IllegalStateException if the fragment's
        // state was already saved, unlike the commitAllowingStateLoss used in
        // OneProfileViewSwipeOnlineFragment.
        transaction.commit()
    }

    override fun getAdvertisingHinterFactory(): HinterFactory {
        return advertisingHinterFactory
    }

    // Same "INFINITE" value as the Polaris variant.
    override fun getSwipeMode(): String = "INFINITE"
}
