package inbox2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.response.ApiFactory
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import app.counters.CounterType
import app.counters.CountersStore
import app.counters.observeCounters
import app.inbox.ui.ThreadAdapter
import app.navigation.AppRouter
import app.prefs.SharedPreferencesProvider
import app.tracker.EventTracker
import eligibility.EligibilityChecker
import inbox.threads.store.ThreadsStore
import inbox.view.InboxItem
import inbox.view.ThreadListState
import inbox2.databinding.FragmentInboxBinding
import java.time.Clock
import net.jalvivia.android.inbox.GarleTiaFragment
import net.jalvivia.android.payment.rescue.PaymentRescueFragment
import net.jalvivia.android.reactivation.pass.breaker.fragment.MiniBreakerReactivationFragment
import obtetro.ObteTroViewModel
import observe.events.EventBus
import remoteconfig.RemoteConfigProvider

/**
 * The inbox tab: the promo slot above the conversation threads. The list reloads whenever the
 * threads store or the messages counter changes, pages on reaching its end, and a tap opens the
 * conversation.
 */
class InboxFragment(
    private val dispatcherProvider: DispatcherProvider,
    private val apiFactory: ApiFactory,
    private val eventBus: EventBus,
    // Not read by the list itself.
    private val whatsNewEventBus: Any,
    private val viewModelFactory: () -> ViewModelProvider.Factory,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val appRouter: AppRouter,
    private val threadsStore: ThreadsStore,
    private val threadsRefresher: ThreadsStore,
    private val countersStore: CountersStore,
    private val consentTracker: EventTracker,
    private val clock: Clock,
    private val preferencesProvider: SharedPreferencesProvider,
    private val eligibilityChecker: EligibilityChecker,
    private val blockStore: ServiceBlockStore,
    private val eventTracker: EventTracker,
) : Fragment() {

    private val viewModel: ObteTroViewModel by viewModels { viewModelFactory() }

    private var binding: FragmentInboxBinding? = null

    /**
     * The store notifies from whichever thread changed it, so the reload is started from there;
     * the view model dispatches the load itself.
     */
    private val storeObserver: () -> Unit = { viewModel.getInboxThreadList() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so restored child fragments are built by the factory too.
        childFragmentManager.fragmentFactory = InboxFragmentFactory(
            resources,
            dispatcherProvider,
            apiFactory,
            remoteConfigProvider,
            appRouter,
            eventTracker,
            clock,
            eventBus,
            eligibilityChecker
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentInboxBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val adapter = ThreadAdapter(
            conversationRouter = { aboId, isAnonymous, origin ->
                startActivity(appRouter.inboxNavigation.conversation(aboId, origin, null, isAnonymous))
            },
            onCardGarleTiaClick = {},
            onCardBreakerClick = {},
            tracker = eventTracker,
            remoteConfig = remoteConfigProvider
        )
        val layoutManager = LinearLayoutManager(requireContext())
        binding.inboxThreadsList.layoutManager = layoutManager
        binding.inboxThreadsList.adapter = adapter
        binding.inboxThreadsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Asks the store for the next page once the last row shows while scrolling down.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1) {
                    viewModel.onListEnded()
                }
            }
        })
        binding.inboxErrorText.setOnClickListener { viewModel.onPullToRefresh() }

        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.inboxPromoContainer.id, GarleTiaFragment::class.java, null)
                .replace(binding.inboxRescueContainer.id, PaymentRescueFragment::class.java, null)
                .replace(binding.inboxBreakerContainer.id, MiniBreakerReactivationFragment::class.java, null)
                .commit()
        }

        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            binding.inboxLoading.visibility = if (state is ThreadListState.LoadingState) View.VISIBLE else View.GONE
            binding.inboxEmptyText.visibility = if (state is ThreadListState.EmptyState) View.VISIBLE else View.GONE
            binding.inboxErrorText.visibility = if (state is ThreadListState.ErrorState) View.VISIBLE else View.GONE
            binding.inboxThreadsList.visibility = if (state is ThreadListState.ThreadList) View.VISIBLE else View.GONE
            if (state is ThreadListState.ThreadList) {
                adapter.submitList(state.viewDataList.map { InboxItem.Thread(it) })
            }
        }
        // A message received or read changes the messages counter (pushed by the websocket): the list reloads.
        countersStore.observeCounters(viewLifecycleOwner, CounterType.MESSAGES) { viewModel.onPullToRefresh() }
    }

    override fun onStart() {
        super.onStart()
        threadsStore.addObserver(storeObserver)
        viewModel.getInboxThreadList()
        countersStore.refresh(CounterType.CONVERSATIONS)
    }

    override fun onStop() {
        threadsStore.removeObserver(storeObserver)
        super.onStop()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
