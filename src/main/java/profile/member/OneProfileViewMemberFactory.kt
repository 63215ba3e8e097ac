/*
 * Holds the dependencies for a member profile fragment and passes them to a constructor function
 * the caller chooses, so the caller decides which fragment class is built. Twelve values go to
 * that constructor unchanged. A thirteenth argument is a supplier that builds this package's
 * MemberViewModelFactory from the audio service, dispatcher source, interactions store, clock and
 * both thread rights dependencies. The thread rights service and mapper reach the fragment only
 * through that supplier. createTypedFragment reuses createFragment and only narrows the return
 * type.
 */
package profile.member

import androidx.fragment.app.Fragment
import api.endpoints.ElneTorApi
import api.endpoints.ConversationRightsApi
import api.endpoints.RefListApi
import app.coroutines.DispatcherProvider
import app.feedscreen.OneProfileViewMemberFragment
import app.navigation.AppRouter
import app.tracker.ConsentTracker
import app.tracker.EventTracker
import date.LastConnectionFormatter
import eligibility.EligibilityChecker
import rights.ThreadRightsMapper
import java.time.Clock
import net.jalvivia.android.api.xl.services.MembersService
import remoteconfig.RemoteConfigProvider
import interactions.InteractionsStore

class OneProfileViewMemberFactory(
    private val executorFactory: DispatcherProvider,
    private val membersService: MembersService,
    private val audioService: ElneTorApi,
    private val referentialListsService: RefListApi,
    private val connectionDateFormatter: LastConnectionFormatter,
    private val eligibilityChecker: EligibilityChecker,
    private val performanceTracker: ConsentTracker,
    private val interactionsStore: InteractionsStore,
    private val remoteConfig: RemoteConfigProvider,
    private val appTracker: EventTracker,
    private val router: AppRouter,
    private val clock: Clock,
    private val threadRightsService: ConversationRightsApi,
    private val threadRightsMapper: ThreadRightsMapper
) {

    fun createFragment(
        fragmentConstructor: (
            EventTracker,
            AppRouter,
            RemoteConfigProvider,
            DispatcherProvider,
            ElneTorApi,
            MembersService,
            EligibilityChecker,
            RefListApi,
            LastConnectionFormatter,
            ConsentTracker,
            InteractionsStore,
            Clock,
            () -> MemberViewModelFactory
        ) -> Fragment
    ): Fragment {
        // The twelve parameter types are all distinct, so the compiler rejects any constructor
        // whose parameters come in a different order.
        return fragmentConstructor(
            appTracker,
            router,
            remoteConfig,
            executorFactory,
            audioService,
            membersService,
            eligibilityChecker,
            referentialListsService,
            connectionDateFormatter,
            performanceTracker,
            interactionsStore,
            clock,
            {
                // Unqualified, this resolves to the same-package MemberViewModelFactory; a new one
                // is built on each supplier call.
                MemberViewModelFactory(
                    audioService,
                    executorFactory,
                    interactionsStore,
                    clock,
                    threadRightsService,
                    threadRightsMapper
                )
            }
        )
    }

    /**
     * T is erased at runtime, so the cast checks nothing here and hands back the very object the
     * constructor returned.
     */
    fun <T: OneProfileViewMemberFragment> createTypedFragment(
        fragmentConstructor: (
            EventTracker,
            AppRouter,
            RemoteConfigProvider,
            DispatcherProvider,
            ElneTorApi,
            MembersService,
            EligibilityChecker,
            RefListApi,
            LastConnectionFormatter,
            ConsentTracker,
            InteractionsStore,
            Clock,
            () -> MemberViewModelFactory
        ) -> T
    ): T = createFragment(fragmentConstructor) as T
}
