package visits

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import api.endpoints.BoostApi
import api.response.ApiFactory
import app.blockstore.ServiceBlockStore
import app.counters.CounterType
import app.counters.CountersRefresher
import app.counters.CountersStore
import app.coroutines.DispatcherProvider
import app.elsadex.ElsaDexRepositoryImpl
import app.member.list.DateFormatterImpl
import app.navigation.AppRouter
import app.prefs.SharedPreferencesProvider
import app.R
import app.tracker.EventTracker
import eligibility.EligibilityChecker
import elsadex.PromoStateGuard
import inbox.view.WithinMonthDateFormatter
import interactions.InteractionsStore
import java.time.Clock
import member.list.page.InteractionCounter
import member.list.page.MemberPageStore
import net.jalvivia.android.activities.empty.feed.EmptyFeedFragment
import net.jalvivia.android.activities.list.visits.received.VisitsReceivedListFragment
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.membersstore.MembersStore
import remoteconfig.RemoteConfigProvider
import visits.received.VisitsListModule
import visits.received.VisitsListViewModelFactory

/**
 * The visits tab: hosts the list of the members who visited the member's profile. The list's own
 * view models (its page, likes, unblocking, the online members under an empty list) are built here
 * from the received visits store; the boost and counter ones come from [viewModelFactory].
 */
class VisitsFragment(
    private val router: AppRouter,
    private val countersStore: CountersStore,
    private val countersRefresher: CountersRefresher,
    private val dispatcherProvider: DispatcherProvider,
    private val clock: Clock,
    private val apiFactory: ApiFactory,
    private val interactionsStore: InteractionsStore,
    private val blockStore: ServiceBlockStore,
    private val tracker: EventTracker,
    private val preferencesProvider: SharedPreferencesProvider,
    private val remoteConfig: RemoteConfigProvider,
    private val membersStore: MembersStore,
    private val pagedMemberStore: MemberPageStore,
    private val elsaDexRule: PromoStateGuard,
    private val eligibilityChecker: EligibilityChecker,
    private val viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment(R.layout.visits_fragment) {

    private val listViewModelFactory: () -> ViewModelProvider.Factory = {
        VisitsListViewModelFactory(
            VisitsListModule(
                pagedMemberStore,
                interactionsStore,
                blockStore,
                resources,
                DateFormatterImpl(WithinMonthDateFormatter(clock, resources)),
                InteractionCounter(countersStore, CounterType.VISITS),
                ElsaDexRepositoryImpl(
                    apiFactory.create(BoostApi::class.java),
                    eligibilityChecker,
                    apiFactory.create(MembersService::class.java)
                ),
                eligibilityChecker
            ),
            dispatcherProvider,
            membersStore,
            resources,
            interactionsStore,
            clock,
            blockStore
        )
    }

    /**
     * Installed before super.onCreate, which restores the child list with this factory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                when (loadFragmentClass(classLoader, className)) {
                    VisitsReceivedListFragment::class.java -> VisitsReceivedListFragment(
                        tracker, blockStore, countersRefresher, router, remoteConfig, elsaDexRule,
                        viewModelFactory, listViewModelFactory
                    )
                    EmptyFeedFragment::class.java -> EmptyFeedFragment(router, listViewModelFactory)
                    else -> super.instantiate(classLoader, className)
                }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.visits_container) == null) {
            childFragmentManager.commit {
                replace(R.id.visits_container, VisitsReceivedListFragment::class.java, null)
            }
        }
    }
}
