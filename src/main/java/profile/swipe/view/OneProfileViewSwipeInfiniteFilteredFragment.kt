/*
 * Runs an endless swipe feed labelled "INFINITE_FILTERED" on top of
 * OneProfileViewSwipeInfiniteBaseFragment. Every constructor dependency goes to that base, and a
 * few are also kept to answer its getter hooks. As a SwipeCallback, it turns end-of-stack and
 * call-to-action display into tracker reports. Each report is tagged with a filtered-feed source
 * label and, when an activity is attached, with that activity's intent. Both the empty-state hook
 * and the polaris hook place the same InfiniteFeedEmptyStateFragment in the empty-state container.
 */
package profile.swipe.view

import android.os.Bundle
import android.view.View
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
import oneprofile.view.emptystate.InfiniteFeedEmptyStateFragment
import profile.member.OneProfileViewMemberFactory
import remoteconfig.RemoteConfigProvider
import android.content.res.Resources

/**
 * Declared open, and keeps viewModelFactory as a property only so getViewModelFactory can return
 * it.
 */
open class OneProfileViewSwipeInfiniteFilteredFragment(
        private val appTracker: EventTracker,
        private val router: AppRouter,
        private val remoteConfig: RemoteConfigProvider,
        private val profileSwipeRatingInteractor: SwipeRatingActions,
        oneProfileViewMemberFactory: OneProfileViewMemberFactory,
        private val advertisingHinterFactory: HinterFactory,
        profileSwipeRatingLiveData: LiveData<AboState>,
        private val viewModelFactory: ViewModelProvider.Factory,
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
), SwipeCallback {
    override fun getAppTracker(): EventTracker = appTracker

    override fun showEndOfStack() {
        // The event is reported unconditionally, while the intent tracking below is skipped when
        // activity is null, as it is before attach and after detach.
        getAppTracker().reportEvent("InfiniteFeed", "EmptyState_Display")
        activity?.let { context ->
            AppTrackerUtils.trackIntent(getAppTracker(), context.getActivityIntent(), "filtered-feed-end_of_stack")
        }
    }

    override fun onFeedCtaShown() {
        getAppTracker().reportEvent("DiscoverPage", "FilteredFeedCTA_Display")
        // Same split as showEndOfStack: the event always goes out, and the intent is tracked under
        // "filtered-feed" only when an activity is present.
        activity?.let { context ->
            AppTrackerUtils.trackIntent(getAppTracker(), context.getActivityIntent(), "filtered-feed")
        }
    }

    override fun getProfileSwipeRatingInteractor(): SwipeRatingActions = profileSwipeRatingInteractor

    // Public accessor that overrides nothing, unlike the surrounding getters, giving callers the
    // same factory the base class received.
    fun getViewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    override fun getRemoteConfig(): RemoteConfigProvider = remoteConfig

    override fun getRouter(): AppRouter = router

    override fun showEmptyStateFragment() {
        // The child fragment manager builds InfiniteFeedEmptyStateFragment from its class through
        // its fragment factory. Plain commit throws IllegalStateException if state has already
        // been saved.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction
            .replace(AppIds.Containers.emptyStateContainer, InfiniteFeedEmptyStateFragment::class.java, null, null)
        fragmentTransaction.commit()
    }

    // A member without custom filters gets no feed (the repository answers Unavailable): the
    // empty state, whose CTA opens the search criteria.
    override fun showPolarisFragment() = showEmptyStateFragment()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initViewState runs before the base onViewCreated, so whatever it sets up is already in
        // place when the base view setup proceeds.
        initViewState()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getAdvertisingHinterFactory(): HinterFactory = advertisingHinterFactory

    override fun getFeedType() = "INFINITE_FILTERED"
}
