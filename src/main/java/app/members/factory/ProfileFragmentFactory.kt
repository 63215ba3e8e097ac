/*
 * Builds the profile screens' fragments with their constructor dependencies, which the base
 * FragmentFactory cannot supply because it only calls no-argument constructors. The framework
 * calls instantiate with a class name. That name is resolved to a Class and matched against the
 * known fragment classes, then handed to a private builder or a direct constructor call. Any other
 * class falls back to the base behaviour. Every collaborator is given once at construction, so all
 * fragments made by one factory share the same instances.
 */
package app.members.factory

import account.AccountGateway
import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import app.cache.Cache
import net.jalvivia.android.executor.ExecutorFactory
import app.feedscreen.DefaultFeedViewModel
import app.feedscreen.OneProfileViewMemberFragment
import app.navigation.AppRouter
// OUT (the payment card screen is not in the tree): import app.profile.payment.ProfilePaymentFragment
import app.tracker.EventTracker as AppTracker
import brarevex.BrareVexFragment
import brarevex.BrareVexViewModelFactory
import brarevex.ElneTorPlayer
import syvonix.EvvaNixPromoCardViewModelFactory
import syvonix.EvvaNixPromoCardFragment as EvvaNixPromoFragment
import fenberix.EvvaNixPromoState
import fenrelin.FenreLinFragment
import fenrelin.FenreLinState
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import oneprofile.view.emptystate.ProfileSwipeEndOfStackFragment
import profile.member.OneProfileViewMemberFactory
import ixlania.OneProfileViewSwipeTitleFragment
import remoteconfig.RemoteConfigProvider as RemoteConfig
import java.time.Clock

/**
 * This factory only takes effect once it is set as a FragmentManager's fragmentFactory. Fragments
 * created before that go through the base factory, which needs a no-argument constructor.
 */
internal class ProfileFragmentFactory(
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
    private val remoteConfig: RemoteConfig,
) : FragmentFactory() {

    /**
     * The arguments are positional, so their order has to follow the parameter order of the
     * BrareVexFragment constructor.
     */
    private fun newBrareVexFragment(): BrareVexFragment {
        return BrareVexFragment(
            brareVexViewModelFactory,
            remoteConfig,
            router,
            appTracker,
            elneTorPlayer,
            cacheMembersBrareVex,
        )
    }

    /**
     * The card view-model factory is wrapped in a lambda, so a new
     * EvvaNixPromoCardViewModelFactory is built each time the lambda is called rather than once
     * here.
     */
    private fun newEvvaNixPromoFragment(): EvvaNixPromoFragment {
        return EvvaNixPromoFragment(
            tracker = appTracker,
            state = evvaNixPromoState,
            clock = clock,
            remoteConfig = remoteConfig,
            cardViewModelFactory = { EvvaNixPromoCardViewModelFactory(executorFactory, accountGateway, resources, remoteConfig) },
        )
    }

    private fun newFenreLinFragment(): FenreLinFragment {
        return FenreLinFragment(
            router = router,
            appTracker = appTracker,
            clock = clock,
            fenreLinState = fenreLinState,
            remoteConfig = remoteConfig,
        )
    }

    private fun newProfileSwipeEndOfStackFragment(): ProfileSwipeEndOfStackFragment {
        return ProfileSwipeEndOfStackFragment(
            appTracker,
            router,
        )
    }

    /* OUT (the payment card screen is not in the tree):
    private fun newProfilePaymentFragment(): ProfilePaymentFragment {
        // Each fragment receives the same shared factory instance through this lambda.
        return ProfilePaymentFragment(appTracker) { oneProfileViewSwipeFactory }
    } */

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // This throws Fragment.InstantiationException if the name cannot be loaded or is not a
        // Fragment subclass, before any branch runs.
        val fragmentClass = loadFragmentClass(classLoader, className)
        // The branches compare Class objects for equality, so a subclass of a listed fragment does
        // not match and goes to the base factory.
        val fragment = when (fragmentClass) {
            // Both class names yield the same result. The member factory gets the
            // DefaultFeedViewModel constructor reference, and its createTypedFragment result is
            // returned for either name.
            OneProfileViewMemberFragment::class.java,
            DefaultFeedViewModel::class.java,
            ->
                oneProfileViewMemberFactory.createTypedFragment(::DefaultFeedViewModel)

            // This fragment is built inline with the shared tracker and router plus the fixed
            // AppIds.Strings.qa value.
            OneProfileViewSwipeTitleFragment::class.java ->
                OneProfileViewSwipeTitleFragment(appTracker, router, AppIds.Strings.qa)

            ProfileSwipeEndOfStackFragment::class.java -> newProfileSwipeEndOfStackFragment()

            // OUT (the payment card screen is not in the tree): ProfilePaymentFragment::class.java -> newProfilePaymentFragment()

            BrareVexFragment::class.java -> newBrareVexFragment()

            FenreLinFragment::class.java -> newFenreLinFragment()

            EvvaNixPromoFragment::class.java -> newEvvaNixPromoFragment()

            else -> super.instantiate(classLoader, className)
        }
        return fragment
    }
}
