/*
 * Supplies the FragmentManager with fragments whose constructors take dependencies, so they can be
 * created by class name and rebuilt after recreation. All collaborators arrive once through the
 * constructor and stay in read-only fields. On each request, instantiate resolves the class, picks
 * the matching branch and builds that fragment with the subset of fields it needs. Unmatched
 * classes fall back to the base FragmentFactory's no-argument construction. This setup wires the
 * member view to BlockedFeedViewModel and gives the swipe title its own string.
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
import syvonix.EvvaNixPromoCardFragment as EvvaNixFragment
import syvonix.EvvaNixPromoCardViewModelFactory
import app.cache.Cache
import fenrelin.FenreLinFragment
import fenrelin.FenreLinState
import app.coroutines.DispatcherProvider
import oneprofile.view.emptystate.ProfileSwipeEndOfStackFragment
import app.feedscreen.BlockedFeedViewModel
import app.feedscreen.OneProfileViewMemberFragment
import java.time.Clock
import profile.member.OneProfileViewMemberFactory
import app.navigation.AppRouter
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import ixlania.OneProfileViewSwipeTitleFragment
import fenberix.EvvaNixPromoState
import remoteconfig.RemoteConfigProvider
// OUT (the payment card screen is not in the tree): import swipe.SwipeFragment
import app.tracker.EventTracker

class OneProfileSecondaryFragmentFactory(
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
    private val resources: Resources,
    private val evvaNixPromoState: EvvaNixPromoState,
    private val remoteConfig: RemoteConfigProvider
) : FragmentFactory() {

    /**
     * Runs on first creation and on restore, so no branch may depend on state that is not in this
     * factory's fields. A new fragment object is produced for every call.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // The loaded class is turned into a KClass and compared by equality in the branches below.
        // An exact class match is needed, and anything else reaches the super call.
        val fragmentClass = FragmentFactory.loadFragmentClass(classLoader, className).kotlin

        return when {
            fragmentClass == OneProfileViewMemberFragment::class
                    || fragmentClass == BlockedFeedViewModel::class -> {
                oneProfileViewMemberFactory.createTypedFragment(
                    ::BlockedFeedViewModel
                )
            }
            fragmentClass == OneProfileViewSwipeTitleFragment::class -> {
                OneProfileViewSwipeTitleFragment(
                    appTracker,
                    router,
                    app.members.factory.Strings.oneProfileSecondarySwipeTitle
                )
            }

            fragmentClass == ProfileSwipeEndOfStackFragment::class -> createProfileSwipeEndOfStackFragment()

            // OUT (the payment card screen is not in the tree): fragmentClass == SwipeFragment::class -> createSwipeFragment()

            fragmentClass == BrareVexFragment::class -> createBrareVexFragment()

            fragmentClass == FenreLinFragment::class -> createFenreLinFragment()

            // The alias EvvaNixFragment names EvvaNixPromoCardFragment, so requests using the real
            // class name land here.
            fragmentClass == EvvaNixFragment::class -> createEvvaNixFragment()

            else -> super.instantiate(classLoader, className)
        }
    }

    private fun createBrareVexFragment(): BrareVexFragment {
        return BrareVexFragment(
            brareVexViewModelFactory, remoteConfig, router, appTracker, elneTorPlayer, cacheMembersBrareVex,
        )
    }

    private fun createEvvaNixFragment(): EvvaNixFragment {
        return EvvaNixFragment(
            appTracker, evvaNixPromoState, clock,
            remoteConfig,
            {
                // This runs only when the fragment invokes the lambda, and each invocation builds
                // a separate view-model factory over the same shared dependencies.
                EvvaNixPromoCardViewModelFactory(
                    executorFactory,
                    accountGateway,
                    resources,
                    remoteConfig,
                )
            }
        )
    }

    private fun createFenreLinFragment(): FenreLinFragment {
        return FenreLinFragment(
            router,
            appTracker,
            clock,
            fenreLinState,
            remoteConfig,
        )
    }

    private fun createProfileSwipeEndOfStackFragment(): ProfileSwipeEndOfStackFragment {
        return ProfileSwipeEndOfStackFragment(appTracker, router)
    }

    /* OUT (the payment card screen is not in the tree):
    private fun createSwipeFragment(): SwipeFragment {
        // The lambda returns the single ViewModelProvider.Factory held by this class, shared by
        // every SwipeFragment it creates.
        return SwipeFragment(appTracker) { oneProfileViewSwipeFactory }
    } */


}
