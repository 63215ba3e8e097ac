/*
 * Builds the search feed's fragments with their constructor dependencies. The fragment manager
 * passes a class name to instantiate, which loads the class and compares its KClass against a
 * fixed set; each match is built from the dependencies held by the constructor. Any other class
 * goes to FragmentFactory's default path, which needs a no-argument constructor. The create
 * methods are public, so callers can also build these fragments directly with the same injected
 * instances.
 */
package app.members.factory

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import account.AccountGateway
import fenberix.EvvaNixPromoState
import app.cache.Cache
import net.jalvivia.android.executor.ExecutorFactory
import app.feedscreen.OneProfileViewMemberFragment
import app.feedscreen.SearchFeedViewModel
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
 * Must be set as a FragmentManager's fragmentFactory before that manager creates or restores these
 * fragments, since the default factory cannot supply their constructor arguments.
 */
class ProfileFragmentFactory2(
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
        // Both matched classes share one branch, which passes SearchFeedViewModel's constructor as
        // a function reference rather than an instance, leaving creation of the view model to
        // oneProfileViewMemberFactory.
        OneProfileViewMemberFragment::class,
        SearchFeedViewModel::class,
        -> oneProfileViewMemberFactory.createTypedFragment(::SearchFeedViewModel)
        // The title is passed as a string resource id from AppIds, not as a resolved string.
        OneProfileViewSwipeTitleFragment::class -> OneProfileViewSwipeTitleFragment(appTracker, router, AppIds.Strings.search_feed_title)
        ProfileSwipeEndOfStackFragment::class -> createProfileSwipeEndOfStackFragment()
        // OUT (the payment card screen is not in the tree): SwipeFragment::class -> createSwipeFragment()
        BrareVexFragment::class -> createBrareVexFragment()
        FenreLinFragment::class -> createFenreLinFragment()
        // Matching compares exact KClass values, so a subclass of any listed fragment does not
        // match and falls through to else.
        EvvaNixPromoFragment::class -> createEvvaNixPromoFragment()
        else -> super.instantiate(classLoader, className)
    }

    /**
     * Named arguments tie each dependency to its parameter, so a change in parameter order cannot
     * silently swap two values of the same type.
     */
    fun createBrareVexFragment() = BrareVexFragment(
        brareVexViewModelFactory = brareVexViewModelFactory,
        remoteConfig = remoteConfig,
        router = router,
        tracker = appTracker,
        elneTorPlayer = elneTorPlayer,
        cacheMembersBrareVex = cacheMembersBrareVex
    )

    /**
     * The trailing lambda builds a new EvvaNixPromoCardViewModelFactory each time it is invoked,
     * instead of handing the fragment one shared instance.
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

    /**
     * Needs only the tracker and router.
     */
    fun createProfileSwipeEndOfStackFragment() = ProfileSwipeEndOfStackFragment(appTracker, router)
    /* OUT (the payment card screen is not in the tree):
    /**
     * The lambda returns the same shared swipe factory instance on every call.
     */
    fun createSwipeFragment() = SwipeFragment(appTracker) { oneProfileViewSwipeFactory } */
}
