package invitations.sent.factory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.DispatcherProvider
import app.inbox.ui.ThreadAdapter
import app.navigation.AppRouter
import app.tracker.EventTracker
import inbox.threads.store.ThreadsStore
import inbox.view.InboxItem
import inbox.view.ThreadListState
import inbox2.databinding.FragmentInboxBinding
import obtetro.ObteTroViewModel
import remoteconfig.RemoteConfigProvider

/**
 * The invitations the member sent, shown as inbox threads; the list reloads when the store
 * changes and a tap opens the conversation.
 */
class SentInvitationsFragment(
    private val appRouter: AppRouter,
    private val eventTracker: EventTracker,
    private val threadsStore: ThreadsStore,
    private val threadsRefresher: ThreadsStore,
    private val dispatcherProvider: DispatcherProvider,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment() {

    private val viewModel: ObteTroViewModel by viewModels { viewModelFactory() }

    private var binding: FragmentInboxBinding? = null

    private val storeObserver: () -> Unit = { viewModel.getInboxThreadList() }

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
        binding.inboxPromoContainer.visibility = View.GONE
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
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            binding.inboxLoading.visibility = if (state is ThreadListState.LoadingState) View.VISIBLE else View.GONE
            binding.inboxEmptyText.visibility = if (state is ThreadListState.EmptyState) View.VISIBLE else View.GONE
            binding.inboxErrorText.visibility = if (state is ThreadListState.ErrorState) View.VISIBLE else View.GONE
            binding.inboxThreadsList.visibility = if (state is ThreadListState.ThreadList) View.VISIBLE else View.GONE
            if (state is ThreadListState.ThreadList) {
                adapter.submitList(state.viewDataList.map { InboxItem.Thread(it) })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        threadsStore.addObserver(storeObserver)
        viewModel.getInboxThreadList()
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
