package members.list.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.blockstore.ServiceBlockStore
import app.counters.CounterType
import app.counters.CountersStore
import app.fragment.HashBindingFragment
import app.member.list.MemberListViewData
import app.member.list.MoreContentState
import app.navigation.AppRouter
import app.tracker.EventTracker
import app.ui.binding17.MembersListBinding
import interactions.InteractionsViewModel
import member.list.page.MemberPageStore
import memberlist.viewmodel.MemberListViewModel
import members.unblock.UnblockViewModel
import remoteconfig.RemoteConfigProvider

/**
 * A list of members that the contact filter held back (filtered likes, filtered visits): the list,
 * its paging and refresh, and the member actions. Each screen gives its view model, its states
 * (through [show]), the counter it refreshes and its tracking names.
 */
abstract class FilteredMembersFragment<S>(
    private val tracker: EventTracker,
    private val router: AppRouter,
    private val remoteConfig: RemoteConfigProvider,
    private val pagedMemberStore: MemberPageStore,
    private val blockStore: ServiceBlockStore,
    private val countersStore: CountersStore,
    private val counter: CounterType,
    private val events: Events,
    viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<MembersListBinding>(MembersListBinding::inflate), MemberListListener {

    /** The tracking names of one screen, all reported under [activity]. */
    class Events(
        val activity: String,
        val display: String,
        val emptyDisplay: String,
        val likeTap: String,
        val cardTap: String,
        val scammerTap: String,
        val memberClosedTap: String,
        val messageTap: String
    )

    protected abstract val listViewModel: MemberListViewModel<S>
    private val unblockViewModel by viewModels<UnblockViewModel>(factoryProducer = viewModelFactory)
    private val interactionsViewModel by viewModels<InteractionsViewModel>(factoryProducer = viewModelFactory)

    private val membersAdapter by lazy { MemberListAdapter(remoteConfig, this) }
    private val reload: () -> Unit = { listViewModel.onMembersChanged() }
    private var isEndReached = false

    /** Shows one state of the screen's view model with [showMembers], [showEmpty] or [showError]. */
    protected abstract fun show(state: S)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            membersList.adapter = membersAdapter
            membersList.setOnRefreshListener { pagedMemberStore.invalidate() }
            errorLayout.setOnErrorButtonClickListener { reload() }
            membersList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    if (!isEndReached && layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) {
                        listViewModel.onListEnded()
                    }
                }
            })
        }
        listViewModel.liveData.observe(viewLifecycleOwner) { show(it) }
    }

    override fun onStart() {
        super.onStart()
        blockStore.addObserver(reload)
        reload()
    }

    override fun onStop() {
        blockStore.removeObserver(reload)
        super.onStop()
    }

    protected fun showMembers(viewData: MemberListViewData) = with(binding) {
        membersList.isRefreshing = false
        if (flipper.displayedChild != PAGE_MEMBERS) tracker.reportEvent(events.activity, events.display)
        flipper.displayedChild = PAGE_MEMBERS
        isEndReached = viewData.moreContentState == MoreContentState.NONE
        membersAdapter.submitList(viewData.members)
        countersStore.refresh(counter)
    }

    protected fun showEmpty() = with(binding) {
        membersList.isRefreshing = false
        flipper.displayedChild = PAGE_EMPTY
        tracker.reportEvent(events.activity, events.emptyDisplay)
    }

    protected fun showError() = with(binding) {
        membersList.isRefreshing = false
        flipper.displayedChild = PAGE_ERROR
    }

    override fun onMemberClick(member: MemberEvent) {
        tracker.reportEvent(events.activity, events.likeTap)
        interactionsViewModel.addToFavorites(member.memberId, "VIEW") { reload() }
    }

    override fun onMemberLongClick(member: MemberEvent) {
        tracker.reportEvent(
            events.activity,
            when (member.memberAccountState) {
                MemberAccountState.SUSPENDED -> events.memberClosedTap
                MemberAccountState.BLOCKED -> events.scammerTap
                else -> events.cardTap
            }
        )
        startActivity(router.displayNavigation.createDisplayIntent(member.memberId, "VIEW"))
    }

    override fun onRegularMessageClick(member: MemberEvent) {
        tracker.reportEvent(events.activity, events.messageTap)
        startActivity(router.inboxNavigation.conversation(member.memberId, "VIEW"))
    }

    override fun onMemberAction(member: MemberEvent) {
        unblockViewModel.unblock(member.memberId) { reload() }
    }

    override fun onGalbeZaClick(member: MemberEvent) = Unit

    override fun onConfirmAction(info: MemberInfoEvent, onConfirm: () -> Unit) = onConfirm()

    override fun onBlurredMemberClick() = Unit

    private companion object {
        // Children of the list's view flipper
        const val PAGE_EMPTY = 1
        const val PAGE_ERROR = 2
        const val PAGE_MEMBERS = 3
    }
}
