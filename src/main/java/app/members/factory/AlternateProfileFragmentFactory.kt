package app.members.factory

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import account.AccountGateway
import fenberix.EvvaNixPromoState
import app.cache.Cache
import net.jalvivia.android.executor.ExecutorFactory
import app.feedscreen.MatchFeedViewModel
import app.feedscreen.OneProfileViewMemberFragment
import app.navigation.AppRouter
// OUT (the payment card screen is not in the tree): import app.profile.payment.SwipeFragment
import app.tracker.EventTracker as AppTracker
import brarevex.BrareVexFragment
import brarevex.BrareVexViewModelFactory
import brarevex.ElneTorPlayer
import syvonix.EvvaNixPromoCardViewModelFactory
import syvonix.EvvaNixPromoCardFragment as EvvaNixPromoFragment
import fenrelin.FenreLinFragment
import fenrelin.FenreLinState
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import oneprofile.view.emptystate.ProfileSwipeEndOfStackFragment
import profile.member.OneProfileViewMemberFactory
import ixlania.OneProfileViewSwipeTitleFragment
import remoteconfig.RemoteConfigProvider as RemoteConfig
import app.members.factory.AppIds
import java.time.Clock

/**
 * Mirrors ProfileFragmentFactory2 for the match feed. Keep the two branch lists in step, or a
 * fragment handled by one screen falls back to the default factory on the other and fails for lack
 * of a no-argument constructor.
 */
class AlternateProfileFragmentFactory(
    private val oneProfileViewMemberFactory: OneProfileViewMemberFactory,
    private val oneProfileViewSwipeFactory: ViewModelProvider.Factory,
    private val appTracker: AppTracker,
    private val router: AppRouter,
    private val brareVexViewModelFactory: BrareVexViewModelFactory,
    private val elneTorPlayer: ElneTorPlayer,
    private val cacheMembersBrareVex: Cache<JsonMembersBrareVex>,
    private val clock: Clock,
    private val fenreLinState: FenreLinState,
    private val executorFactory: ExecutorFactory,
    private val accountGateway: AccountGateway,
    private val resources: Resources,
    private val evvaNixPromoState: EvvaNixPromoState,
    private val remoteConfig: RemoteConfig
) : FragmentFactory() {
    // Known fragments get their dependencies here; any other class goes to the default factory.
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (loadFragmentClass(classLoader, className).kotlin) {
        // Both class names produce the member fragment typed with MatchFeedViewModel.
        OneProfileViewMemberFragment::class,
        MatchFeedViewModel::class,
        -> oneProfileViewMemberFactory.createTypedFragment(::MatchFeedViewModel)
        // Uses the match feed title string; otherwise identical to the search feed variant.
        OneProfileViewSwipeTitleFragment::class -> OneProfileViewSwipeTitleFragment(appTracker, router, AppIds.Strings.match_feed_title)
        ProfileSwipeEndOfStackFragment::class -> createProfileSwipeEndOfStackFragment()
        // OUT (the payment card screen is not in the tree): SwipeFragment::class -> createSwipeFragment()
        // The branch order does not matter, since each branch matches one exact class.
        BrareVexFragment::class -> createBrareVexFragment()
        FenreLinFragment::class -> createFenreLinFragment()
        EvvaNixPromoFragment::class -> createEvvaNixPromoFragment()
        else -> super.instantiate(classLoader, className)
    }

    fun createBrareVexFragment() = BrareVexFragment(
        brareVexViewModelFactory = brareVexViewModelFactory,
        remoteConfig = remoteConfig,
        router = router,
        tracker = appTracker,
        elneTorPlayer = elneTorPlayer,
        cacheMembersBrareVex = cacheMembersBrareVex
    )

    /**
     * The card view model factory is created lazily inside the lambda, each time the fragment
     * calls it.
     */
    fun createEvvaNixPromoFragment(): EvvaNixPromoFragment = EvvaNixPromoFragment(
        appTracker,
        evvaNixPromoState,
        clock,
        remoteConfig
    ) { EvvaNixPromoCardViewModelFactory(executorFactory, accountGateway, resources, remoteConfig) }

    fun createFenreLinFragment(): FenreLinFragment = FenreLinFragment(
        router = router,
        appTracker = appTracker,
        clock = clock,
        fenreLinState = fenreLinState,
        remoteConfig = remoteConfig
    )

    fun createProfileSwipeEndOfStackFragment() = ProfileSwipeEndOfStackFragment(appTracker, router)
    /* OUT (the payment card screen is not in the tree):
    /**
     * Every swipe fragment receives the same injected swipe factory through the lambda.
     */
    fun createSwipeFragment() = SwipeFragment(appTracker) { oneProfileViewSwipeFactory } */
}
