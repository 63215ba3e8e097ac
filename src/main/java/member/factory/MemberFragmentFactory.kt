/*
 * Builds member screens with constructor-injected dependencies, which the default FragmentFactory
 * cannot do because it only calls no-argument constructors. instantiate resolves the requested
 * class name and sends two fragment types to builder methods. Any other class falls through to the
 * default reflection path. Each builder passes the fragment a lambda that constructs a view-model
 * factory whenever it is invoked. The services held by this factory are shared by every fragment
 * and view-model factory it produces.
 */
package member.factory

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import api.endpoints.ElneTorApi
import api.endpoints.ConversationRightsApi
import api.endpoints.RefListApi
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import app.member.MemberFragment
import app.member.MemberViewModelFactory
import app.navigation.AppRouter
import app.reflist.ReferentialItemTransformerImpl
import app.reflist.ReferentialListHelperImpl
import app.tracker.EventTracker
import app.tracker.PerformanceTracker
import date.LastConnectionFormatterImpl
import eligibility.EligibilityChecker
import account.AccountGateway
import java.time.Clock
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.membersstore.MembersStore
import profilethread.ProfileViewModelFactory
import profile.interactions2.ThreadDataSource
import profile.interactions.ProfileInteractionsFragment
import remoteconfig.RemoteConfigProvider
import interactions.InteractionsStore

/**
 * Two InteractionsStore parameters are kept. store feeds only the profile interactions path and
 * interactionsStore only the member path, so callers may pass the same instance or different ones.
 */
class MemberFragmentFactory(
    private val router: AppRouter,
    private val remoteConfig: RemoteConfigProvider,
    private val appTracker: EventTracker,
    private val membersService: MembersService,
    private val blockStore: ServiceBlockStore,
    private val executorFactory: DispatcherProvider,
    private val clock: Clock,
    private val store: InteractionsStore,
    private val resources: Resources,
    private val accountGateway: AccountGateway,
    private val membersStore: MembersStore,
    private val referentialListsService: RefListApi,
    private val eligibilityChecker: EligibilityChecker,
    private val audioService: ElneTorApi,
    private val performanceTracker: PerformanceTracker,
    private val interactionsStore: InteractionsStore,
    private val threadRightsService: ConversationRightsApi,
) : FragmentFactory() {

    /**
     * loadFragmentClass resolves the name through the given class loader and fails if the class
     * cannot be loaded as a Fragment. The KClass values are then compared to pick a builder.
     * Unmatched classes go to super, which needs a no-argument constructor.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        when (FragmentFactory.loadFragmentClass(classLoader, className).kotlin) {
            MemberFragment::class -> createMemberFragment()
            ProfileInteractionsFragment::class -> createProfileInteractionsFragment()
            else -> super.instantiate(classLoader, className)
        }

    /**
     * Each call creates a new MemberFragment. Each invocation of the trailing lambda builds a
     * fresh MemberViewModelFactory, with new formatter and referential-list helper instances bound
     * to the same clock, resources and remote config.
     */
    private fun createMemberFragment() = MemberFragment(appTracker, router, remoteConfig, executorFactory) {
        MemberViewModelFactory(
            membersService = membersService,
            referentialListsService = referentialListsService,
            resources = resources,
            remoteConfig = remoteConfig,
            lastConnectionFormatter = LastConnectionFormatterImpl(resources, clock),
            referentialListHelper = ReferentialListHelperImpl(ReferentialItemTransformerImpl(), remoteConfig),
            eligibilityChecker = eligibilityChecker,
            audioService = audioService,
            performanceTracker = performanceTracker,
            executorFactory = executorFactory,
            interactionsStore = interactionsStore,
            clock = clock,
        )
    }

    private fun createProfileInteractionsFragment(): ProfileInteractionsFragment {
        // Created once per fragment, outside the lambda. If the lambda runs twice, both
        // ProfileViewModelFactory instances share this one ThreadDataSource.
        val threadDataSource = ThreadDataSource(membersService)
        return ProfileInteractionsFragment(router, appTracker, remoteConfig, membersStore) {
            ProfileViewModelFactory(
                threadDataSource,
                executorFactory,
                store,
                clock,
                blockStore,
                resources,
                membersService,
                accountGateway,
                threadRightsService
            )
        }
    }

}
