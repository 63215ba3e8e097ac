/*
 * Builds the profile-area fragments that need constructor arguments, so the FragmentManager can
 * create and re-create them from a class name alone. The constructor takes every shared dependency
 * once. instantiate loads the requested class, matches it against the known fragment types, and
 * passes each type the dependencies it needs, either through a private builder or an inline
 * constructor call. Any class it does not recognise goes to the default FragmentFactory, which
 * uses the no-argument constructor. The factory holds only these injected references, so every
 * fragment it builds shares the same instances.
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
import app.feedscreen.FavoriteFeedViewModel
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

class OneProfileFragmentFactory(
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
     * The FragmentManager calls this for new fragments and again when it restores them after
     * recreation, so each listed fragment must be buildable from the stored fields alone. Every
     * call returns a fresh instance.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Resolves the name to a Fragment subclass as a KClass so the branches can test it against
        // ::class literals by equality. Because the test is equality, a subclass of a listed
        // fragment does not match and falls through to the default path.
        val fragmentClass = FragmentFactory.loadFragmentClass(classLoader, className).kotlin

        return when {
            // Both class names lead to one call. It passes the FavoriteFeedViewModel constructor
            // as a function reference rather than an instance, so createTypedFragment decides when
            // it is invoked.
            fragmentClass == OneProfileViewMemberFragment::class
                    || fragmentClass == FavoriteFeedViewModel::class -> {
                oneProfileViewMemberFactory.createTypedFragment(
                    ::FavoriteFeedViewModel
                )
            }
            fragmentClass == OneProfileViewSwipeTitleFragment::class -> {
                OneProfileViewSwipeTitleFragment(
                    appTracker,
                    router,
                    app.members.factory.Strings.oneIxlaNia
                )
            }

            fragmentClass == ProfileSwipeEndOfStackFragment::class -> createProfileSwipeEndOfStackFragment()

            // OUT (the payment card screen is not in the tree): fragmentClass == SwipeFragment::class -> createSwipeFragment()

            fragmentClass == BrareVexFragment::class -> createBrareVexFragment()

            fragmentClass == FenreLinFragment::class -> createFenreLinFragment()

            // EvvaNixFragment is only an import alias of EvvaNixPromoCardFragment, so a request
            // for the real class name still matches this branch.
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
                // The lambda is handed to the fragment without being called. Each time it runs, it
                // constructs a new EvvaNixPromoCardViewModelFactory from the shared dispatcher
                // provider, account gateway, resources and config.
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
        // The lambda always hands back the same shared ViewModelProvider.Factory held by this
        // class.
        return SwipeFragment(appTracker) { oneProfileViewSwipeFactory }
    } */

}
