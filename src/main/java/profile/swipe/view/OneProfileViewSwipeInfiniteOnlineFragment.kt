/*
 * Runs an endless swipe feed labelled "ONS" on top of OneProfileViewSwipeInfiniteBaseFragment.
 * Every constructor dependency goes to that base, and only the tracker, router, remote config,
 * swipe rating actions and hinter factory are kept to answer its getter hooks. The end-of-stack
 * and call-to-action hooks each report one tracker event. When an activity is attached, they also
 * track its intent under an online-feed source label. When the base asks for an empty state, this
 * class puts FilteredFeedEmptyStateFragment into the empty-state container.
 */
package profile.swipe.view

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import activityutil.getActivityIntent
import app.abo.consent.AboState
import account.AccountGateway
import brarevex.BrareVexViewModelFactory
import brarevex.ElneTorPlayer
import fenberix.EvvaNixPromoState
import brand.BrandResources
import app.cache.Cache
import app.coroutines.DispatcherProvider
import discovery.DiscoverCategory
import app.members.factory.AppIds
import app.navigation.AppRouter
import app.onboarding.OnboardingRule
import swiperating.SwipeRatingActions
import previousprofile2.PreviousProfileTooltipState
import app.tracker.AppTrackerUtils
import app.tracker.EventTracker
import advertising.hinter.HinterFactory
import fenrelin.FenreLinState
import feedback.FeedbackGate
import java.time.Clock
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import oneprofile.view.emptystate.FilteredFeedEmptyStateFragment
import profile.member.OneProfileViewMemberFactory
import remoteconfig.RemoteConfigProvider

/**
 * Declared open and, unlike the filtered variant, lists no SwipeCallback itself, so showEndOfStack
 * and onFeedCtaShown override members declared higher in the base hierarchy. viewModelFactory is
 * only forwarded, not kept.
 */
open class OneProfileViewSwipeInfiniteOnlineFragment(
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
        appTracker,
        router,
        remoteConfig,
        profileSwipeRatingInteractor,
        oneProfileViewMemberFactory,
        advertisingHinterFactory,
        profileSwipeRatingLiveData,
        viewModelFactory,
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
        feedbackCardSwipeRule
) {
    override fun getAppTracker(): EventTracker = appTracker

    override fun showEndOfStack() {
        // Reported whether or not the fragment is attached; a null activity only skips the intent
        // tracking. Its source label differs from onFeedCtaShown's by the end_of_stack suffix.
        getAppTracker().reportEvent("InfiniteFeed", "EmptyState_Display")
        activity?.let { context ->
            AppTrackerUtils.trackIntent(getAppTracker(), context.getActivityIntent(), "online-feed-end_of_stack")
        }
    }

    override fun onFeedCtaShown() {
        // Same pattern as showEndOfStack, but with the "online-feed" source label so the two
        // displays can be told apart.
        getAppTracker().reportEvent("DiscoverPage", "OnlineFeedCTA_Display")
        activity?.let { context ->
            AppTrackerUtils.trackIntent(getAppTracker(), context.getActivityIntent(), "online-feed")
        }
    }

    override fun getProfileSwipeRatingInteractor(): SwipeRatingActions = profileSwipeRatingInteractor

    override fun getRemoteConfig(): RemoteConfigProvider = remoteConfig

    override fun getRouter(): AppRouter = router

    override fun showEmptyStateFragment() {
        // The child fragment manager instantiates FilteredFeedEmptyStateFragment from its class
        // through its fragment factory. Plain commit throws IllegalStateException if state has
        // already been saved.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction
            .replace(AppIds.Containers.emptyStateContainer, FilteredFeedEmptyStateFragment::class.java, null, null)
        fragmentTransaction.commit()
    }

    override fun getAdvertisingHinterFactory(): HinterFactory = advertisingHinterFactory

    override fun getFeedType() = "ONS"
}
