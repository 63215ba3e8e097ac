package swipe

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import account.AccountGateway
import advertising.hinter.HinterFactory
import app.abo.consent.AboState
import app.cache.Cache
import app.coroutines.DispatcherProvider
import app.navigation.AppRouter
import app.navigation.ScreenNames
import app.onboarding.OnboardingRule
import app.tracker.EventTracker
import brand.BrandResources
import brarevex.BrareVexViewModelFactory
import brarevex.ElneTorPlayer
import discovery.DiscoverCategory
import feedback.FeedbackGate
import fenberix.EvvaNixPromoState
import fenrelin.FenreLinState
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import previousprofile2.PreviousProfileTooltipState
import profile.member.OneProfileViewMemberFactory
import profile.swipe.view.OneProfileViewSwipeInfiniteFilteredFragment
import remoteconfig.RemoteConfigProvider
import swiperating.SwipeRatingActions
import java.time.Clock

/**
 * The explore tab of the discover feeds in swipe mode: the filtered feed's screen on the explore
 * category (its provider wires the same filtered repository). While the member has not set the
 * explore filters yet the feed is unavailable, and the screen shows the filtered feed's empty state
 * whose button opens the search criteria.
 */
class OneProfileViewSwipeExploreFragment(
    appTracker: EventTracker,
    router: AppRouter,
    remoteConfig: RemoteConfigProvider,
    profileSwipeRatingInteractor: SwipeRatingActions,
    oneProfileViewMemberFactory: OneProfileViewMemberFactory,
    advertisingHinterFactory: HinterFactory,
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
) : OneProfileViewSwipeInfiniteFilteredFragment(
    appTracker, router, remoteConfig, profileSwipeRatingInteractor, oneProfileViewMemberFactory,
    advertisingHinterFactory, profileSwipeRatingLiveData, viewModelFactory, previousProfileTooltipState,
    onboardingRule, brareVexViewModelFactory, elneTorPlayer, cacheMembersBrareVex, fenreLinState, clock,
    executorFactory, accountGateway, resources, evvaNixPromoState, category, brandResources, feedbackCardSwipeRule
) {

    override fun getFeedType() = ScreenNames.EXPLORE_SWIPE_SCREEN
}
