/*
 * Builds child fragments of the profile list with their constructor dependencies, since the base
 * factory's reflective path needs a no-argument constructor. Profile cards get the full set of
 * services, and the end-of-stack page gets the router. Any other class, such as the error and
 * loading pages, falls back to the base factory. Installed on the child fragment manager, it also
 * serves fragments recreated after a restore.
 */
package profile.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import api.endpoints.ElneTorApi
import api.endpoints.ConversationRightsApi
import api.endpoints.RefListApi
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import app.tracker.ConsentTracker
import app.tracker.EventTracker
import app.navigation.AppRouter
import eligibility.EligibilityChecker
import account.AccountGateway
import java.time.Clock
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.membersstore.MembersStore
import profile.ProfileCardFragment
import remoteconfig.RemoteConfigProvider
import interactions.InteractionsStore

class ProfileListFragmentFactory(
    private val appTracker: EventTracker,
    private val router: AppRouter,
    private val blockStore: ServiceBlockStore,
    private val remoteConfig: RemoteConfigProvider,
    private val executorFactory: DispatcherProvider,
    private val membersService: MembersService,
    private val audioService: ElneTorApi,
    private val referentialListsService: RefListApi,
    private val accountGateway: AccountGateway,
    private val eligibilityChecker: EligibilityChecker,
    private val performanceTracker: ConsentTracker,
    private val interactionsStore: InteractionsStore,
    private val membersStore: MembersStore,
    private val clock: Clock,
    private val threadRightsService: ConversationRightsApi
) : FragmentFactory() {

    /**
     * loadFragmentClass resolves the name through the given loader, and .kotlin turns it into a
     * KClass so it can be matched against the ::class literals. Only exact classes match, so
     * subclasses go to super.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (loadFragmentClass(classLoader, className).kotlin) {
            ProfileCardFragment::class -> createProfileCardFragment()
            ProfileListEndOfStackFragment::class -> createProfileListEndOfStackFragment()
            else -> super.instantiate(classLoader, className)
        }
    }

    /**
     * The end-of-stack page needs only the router, which it receives here.
     */
    private fun createProfileListEndOfStackFragment() = ProfileListEndOfStackFragment(router)

    private fun createProfileCardFragment(): ProfileCardFragment {
        // Arguments are positional and must keep the order of ProfileCardFragment's constructor.
        // Per-card values such as aboId and origin come from the bundle built by createArguments,
        // not from here.
        return ProfileCardFragment(
            appTracker,
            router,
            remoteConfig,
            clock,
            membersService,
            blockStore,
            accountGateway,
            interactionsStore,
            executorFactory,
            membersStore,
            referentialListsService,
            eligibilityChecker,
            audioService,
            performanceTracker,
            threadRightsService
        )
    }
}
