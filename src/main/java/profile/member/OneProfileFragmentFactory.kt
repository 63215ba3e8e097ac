/*
 * Lets the fragment manager build MemberFragment with constructor arguments, which default
 * FragmentFactory instantiation cannot supply. Every other class name goes to the default
 * reflective instantiation. The fragment gets its tracker, router, remote config and dispatcher
 * source directly, plus a lambda that builds its view model factory only when called. That lambda
 * captures the remaining dependencies, so this factory keeps them alive as long as the fragment
 * holds it.
 */
package profile.member

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import api.endpoints.ElneTorApi
import api.endpoints.RefListApi
import app.coroutines.DispatcherProvider
import app.member.MemberFragment
import app.member.MemberViewModelFactory
import app.navigation.AppRouter
import app.reflist.ReferentialItemTransformerImpl
import app.reflist.ReferentialListHelperImpl
import app.tracker.ConsentTracker
import app.tracker.EventTracker
import date.LastConnectionFormatter
import eligibility.EligibilityChecker
import java.time.Clock
import net.jalvivia.android.api.xl.services.MembersService
import remoteconfig.RemoteConfigProvider
import interactions.InteractionsStore

class OneProfileFragmentFactory(
    private val router: AppRouter,
    private val remoteConfig: RemoteConfigProvider,
    private val appTracker: EventTracker,
    private val resources: Resources,
    private val executorFactory: DispatcherProvider,
    private val audioService: ElneTorApi,
    private val membersService: MembersService,
    private val eligibilityChecker: EligibilityChecker,
    private val referentialListsService: RefListApi,
    private val connectionDateFormatter: LastConnectionFormatter,
    private val performanceTracker: ConsentTracker,
    private val interactionsStore: InteractionsStore,
    private val clock: Clock
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // loadFragmentClass resolves the name with the given class loader, and the comparison is
        // by exact class, so subclasses of MemberFragment are not intercepted.
        return when (loadFragmentClass(classLoader, className)) {
            MemberFragment::class.java -> createMemberFragment()
            else -> super.instantiate(classLoader, className)
        }
    }

    private fun createMemberFragment(): Fragment {
        // Each call of this trailing lambda creates a fresh ReferentialListHelperImpl and view
        // model factory; nothing is cached between calls.
        return MemberFragment(appTracker, router, remoteConfig, executorFactory) {
            val referentialListHelper = ReferentialListHelperImpl(
                ReferentialItemTransformerImpl(), remoteConfig
            )
            // This is the app.member MemberViewModelFactory, whose twelve arguments are positional
            // and differ from the same-named class in this package.
            MemberViewModelFactory(
                membersService,
                referentialListsService,
                resources,
                remoteConfig,
                connectionDateFormatter,
                referentialListHelper,
                eligibilityChecker,
                audioService,
                performanceTracker,
                executorFactory,
                interactionsStore,
                clock
            )
        }
    }

}
