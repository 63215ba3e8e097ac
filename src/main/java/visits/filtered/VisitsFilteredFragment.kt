package visits.filtered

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
import app.member.list.MoreContentState
import app.navigation.AppRouter
import app.tracker.EventTracker
import app.ui.binding17.MembersListBinding
import interactions.InteractionsViewModel
import member.list.page.MemberPageStore
import members.list.ui.MemberAccountState
import members.list.ui.MemberEvent
import members.list.ui.MemberInfoEvent
import members.list.ui.MemberListAdapter
import members.list.ui.MemberListListener
import members.unblock.UnblockViewModel
import remoteconfig.RemoteConfigProvider
import visits.filtered.VisitsFilteredEvents.ActivityEvents.ACTIVITY
import visits.filtered.VisitsFilteredEvents.ScreenEvents
import visitspresentation.VisitsFilteredState

/**
 * The visits that the member's contact filter held back: the list, its paging and refresh, and
 * the same member actions as the received visits.
 */
class VisitsFilteredFragment(
    private val tracker: EventTracker,
    private val router: AppRouter,
    private val pagedMemberStore: MemberPageStore,
    private val blockStore: ServiceBlockStore,
    private val countersStore: CountersStore,
    private val remoteConfig: RemoteConfigProvider,
    viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<MembersListBinding>(MembersListBinding::inflate), MemberListListener {

    private val listViewModel by viewModels<VisitsFilteredViewModel>(factoryProducer = viewModelFactory)
    private val unblockViewModel by viewModels<UnblockViewModel>(factoryProducer = viewModelFactory)
    private val interactionsViewModel by viewModels<InteractionsViewModel>(factoryProducer = viewModelFactory)

    private val membersAdapter by lazy { MemberListAdapter(remoteConfig, this) }
    private val reload: () -> Unit = { listViewModel.onMembersChanged() }
    private var isEndReached = false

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

    private fun show(state: VisitsFilteredState) = with(binding) {
        membersList.isRefreshing = false
        when (state) {
            is VisitsFilteredState.LoadedState -> {
                if (flipper.displayedChild != PAGE_MEMBERS) tracker.reportEvent(ACTIVITY, ScreenEvents.DISPLAY)
                flipper.displayedChild = PAGE_MEMBERS
                isEndReached = state.viewData.moreContentState == MoreContentState.NONE
                membersAdapter.submitList(state.viewData.members)
                countersStore.refresh(CounterType.VISITS)
            }
            VisitsFilteredState.Empty -> {
                flipper.displayedChild = PAGE_EMPTY
                tracker.reportEvent(ACTIVITY, ScreenEvents.EMPTY_DISPLAY)
            }
            VisitsFilteredState.Error -> flipper.displayedChild = PAGE_ERROR
        }
    }

    override fun onMemberClick(member: MemberEvent) {
        tracker.reportEvent(ACTIVITY, ScreenEvents.LIKE_TAP)
        interactionsViewModel.addToFavorites(member.memberId, "VIEW") { reload() }
    }

    override fun onMemberLongClick(member: MemberEvent) {
        tracker.reportEvent(
            ACTIVITY,
            when (member.memberAccountState) {
                MemberAccountState.SUSPENDED -> ScreenEvents.MEMBER_CLOSED_BY_USER_TAP
                MemberAccountState.BLOCKED -> ScreenEvents.SCAMMER_TAP
                else -> ScreenEvents.CARD_TAP
            }
        )
        startActivity(router.eventNavigation.createProfileIntent(member.memberId))
    }

    override fun onRegularMessageClick(member: MemberEvent) {
        tracker.reportEvent(ACTIVITY, ScreenEvents.MESSAGE_TAP)
        startActivity(router.photoNavigation.memberConversation(member.memberId))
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
