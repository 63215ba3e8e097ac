/*
 * Supplies the fragment manager with fragments that need constructor arguments. instantiate
 * resolves the requested class name and sends the member profile fragment and the profile
 * interactions fragment to dedicated builders. Every other class falls back to default no-argument
 * creation. Each builder gives its fragment the shared services plus a lambda that returns a new
 * view-model factory on every call. The factory must be set on the fragment manager before
 * fragments are restored, because recreated fragments are also built through instantiate.
 */
package profile

import android.content.res.Resources

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import app.member.MemberFragment
import app.member.MemberViewModelFactory
import app.navigation.AppRouter
import app.reflist.ReferentialItemTransformerImpl
import app.reflist.ReferentialListHelperImpl
import app.tracker.EventTracker
import app.tracker.PerformanceTracker
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import date.LastConnectionFormatterImpl
import account.AccountGateway
import eligibility.EligibilityChecker
import api.endpoints.ElneTorApi
import api.endpoints.ConversationRightsApi
import api.endpoints.RefListApi
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.membersstore.MembersStore
import profile.interactions.ProfileInteractionsFragment
import profile.interactions2.ThreadDataSource
import profile.interactions2.GetProfileInteractionsViewModelFactory
import remoteconfig.RemoteConfigProvider
import interactions.InteractionsStore

import java.time.Clock

class ProfileFragmentFactory(
    private val appTracker: EventTracker,
    private val router: AppRouter,
    private val remoteConfig: RemoteConfigProvider,
    private val resources: Resources,
    private val clock: Clock,
    private val interactionsStore: InteractionsStore,
    private val membersService: MembersService,
    private val blockStore: ServiceBlockStore,
    private val executorFactory: DispatcherProvider,
    private val accountGateway: AccountGateway,
    private val membersStore: MembersStore,
    private val referentialListsService: RefListApi,
    private val eligibilityChecker: EligibilityChecker,
    private val audioService: ElneTorApi,
    private val performanceTracker: PerformanceTracker,
    private val threadRightsService: ConversationRightsApi,
) : FragmentFactory() {

    /**
     * loadFragmentClass throws if the name does not resolve to a Fragment class. Matching uses
     * exact class equality, so a subclass of either fragment falls through to super, which
     * requires a public no-argument constructor.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val clazz = loadFragmentClass(classLoader, className)

        return when (clazz) {
            MemberFragment::class.java -> createMemberFragment()
            ProfileInteractionsFragment::class.java -> createProfileInteractionsFragment()
            else -> super.instantiate(classLoader, className)
        }
    }

    /**
     * The last-connection formatter and the referential list helper are created inside the lambda,
     * so each view-model factory it returns gets its own instances. The services, resources and
     * clock are shared from this factory.
     */
    fun createMemberFragment() = MemberFragment(
        appTracker,
        router,
        remoteConfig,
        executorFactory
    ) {
        MemberViewModelFactory(
            membersService,
            referentialListsService,
            resources,
            remoteConfig,
            LastConnectionFormatterImpl(resources, clock),
            ReferentialListHelperImpl(ReferentialItemTransformerImpl(), remoteConfig),
            eligibilityChecker,
            audioService = audioService,
            performanceTracker = performanceTracker,
            executorFactory = executorFactory,
            interactionsStore = interactionsStore,
            clock = clock,
        )
    }

    fun createProfileInteractionsFragment(): ProfileInteractionsFragment {
        // Created once per fragment, outside the lambda, so every view-model factory that fragment
        // requests reuses this same thread data source.
        val threadDataSource = ThreadDataSource(membersService = membersService)
        return ProfileInteractionsFragment(
            router,
            appTracker,
            remoteConfig,
            membersStore
        ) {
            GetProfileInteractionsViewModelFactory(
                threadDataSource,
                executorFactory,
                interactionsStore,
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
