package profile.swipe.view

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import account.AccountGateway
import advertising.hinter.HinterFactory
import app.abo.consent.AboState
import app.cache.Cache
import app.coroutines.DispatcherProvider
import app.members.block.BlockViewModel
import app.members.factory.MembersFragmentFactory
import app.navigation.AppRouter
import app.onboarding.OnboardingRule
import app.tracker.EventTracker
import brand.BrandResources
import brarevex.BrareVexViewModelFactory
import brarevex.ElneTorPlayer
import discovery.DiscoverCategory
import fenberix.EvvaNixPromoState
import fenrelin.FenreLinState
import feedback.FeedbackGate
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import previousprofile2.PreviousProfileTooltipState
import profile.member.OneProfileViewMemberFactory
import remoteconfig.RemoteConfigProvider
import swiperating.SwipeRatingActions
import java.time.Clock

/**
 * The swipe screen of the infinite feeds (unfiltered, filtered, online, Polaris). Unlike the other
 * swipe screens, which each install their own child fragment factory, it installs the members
 * factory for all of them, so that the member cards, the promo cards and the infinite feeds' empty
 * states are built with their dependencies.
 */
abstract class OneProfileViewSwipeInfiniteBaseFragment(
    private val appTracker: EventTracker,
    private val router: AppRouter,
    private val remoteConfig: RemoteConfigProvider,
    private val profileSwipeRatingInteractor: SwipeRatingActions,
    private val oneProfileViewMemberFactory: OneProfileViewMemberFactory,
    private val advertisingHinterFactory: HinterFactory,
    profileSwipeRatingLiveData: LiveData<AboState>,
    private val viewModelFactory: ViewModelProvider.Factory,
    previousProfileTooltipState: PreviousProfileTooltipState,
    onboardingRule: OnboardingRule,
    private val brareVexViewModelFactory: BrareVexViewModelFactory,
    private val elneTorPlayer: ElneTorPlayer,
    private val cacheMembersBrareVex: Cache<JsonMembersBrareVex>,
    private val fenreLinState: FenreLinState,
    private val clock: Clock,
    private val coroutinesExecutor: DispatcherProvider,
    private val accountGateway: AccountGateway,
    private val resources: Resources,
    private val evvaNixPromoState: EvvaNixPromoState,
    category: DiscoverCategory,
    private val brandResourcesProvider: BrandResources,
    private val feedbackCardSwipeRule: FeedbackGate
) : OneProfileViewSwipeFragment(
    previousProfileTooltipState,
    profileSwipeRatingLiveData,
    viewModelFactory,
    onboardingRule,
    clock,
    category
) {

    /** Blocks members of the Polaris feed (each block consumes the member's quota). */
    fun getPreviousProfileViewModel(): BlockViewModel =
        ViewModelProvider(this, viewModelFactory)[BlockViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before super.onCreate, which restores the children: they are built by this factory.
        childFragmentManager.fragmentFactory = MembersFragmentFactory(
            oneProfileViewMemberFactory = oneProfileViewMemberFactory,
            oneProfileViewSwipeFactory = viewModelFactory,
            appTracker = appTracker,
            router = router,
            brareVexViewModelFactory = brareVexViewModelFactory,
            elneTorPlayer = elneTorPlayer,
            cacheMembersBrareVex = cacheMembersBrareVex,
            clock = clock,
            fenreLinState = fenreLinState,
            executorFactory = coroutinesExecutor,
            accountGateway = accountGateway,
            resources = resources,
            evvaNixPromoState = evvaNixPromoState,
            remoteConfig = remoteConfig,
            brandResources = brandResourcesProvider,
            feedbackCardSwipeRule = feedbackCardSwipeRule
        )
        super.onCreate(savedInstanceState)
    }
}
