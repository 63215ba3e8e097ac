package net.jalvivia.android.activities.lists.blocked.profiles.sent

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.blockstore.ServiceBlockStore
import app.fragment.HashBindingFragment
import app.member.list.MemberListState
import app.member.list.MoreContentState
import app.navigation.AppRouter
import lorvivo.list.LorviVoListViewModel
import member.list.page.MemberPageStore
import members.list.ui.MemberEvent
import members.list.ui.MemberInfoEvent
import members.list.ui.MemberListAdapter
import members.list.ui.MemberListListener
import members.unblock.UnblockViewModel
import net.jalvivia.android.activities.lists.blocked.profiles.databinding.LorviVoMembersListBinding
import remoteconfig.RemoteConfigProvider

/**
 * The profiles the member blocked. The row action unblocks the profile; the list reloads when the
 * block store or the page store changes while the screen is started.
 */
class LorviVoSentListFragment(
    private val router: AppRouter,
    private val remoteConfig: RemoteConfigProvider,
    private val blockStore: ServiceBlockStore,
    private val pagedMemberStore: MemberPageStore,
    viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<LorviVoMembersListBinding>(LorviVoMembersListBinding::inflate),
    MemberListListener {

    private val listViewModel by viewModels<LorviVoListViewModel>(factoryProducer = viewModelFactory)
    private val unblockViewModel by viewModels<UnblockViewModel>(factoryProducer = viewModelFactory)

    private val memberListAdapter by lazy { MemberListAdapter(remoteConfig, this) }

    private val reload: () -> Unit = { listViewModel.get() }

    private var isEndReached = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            membersList.adapter = memberListAdapter
            membersList.setOnRefreshListener { pagedMemberStore.invalidate() }
            errorList.setOnErrorButtonClickListener { reload() }
            membersList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    // Asks for the next page once the last row is visible.
                    if (!isEndReached &&
                        layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1
                    ) {
                        listViewModel.onListEnded()
                    }
                }
            })
        }
        listViewModel.liveData.observe(viewLifecycleOwner) { show(it) }
    }

    override fun onStart() {
        super.onStart()
        pagedMemberStore.addRefreshCallback(reload)
        blockStore.addObserver(reload)
        reload()
    }

    override fun onStop() {
        pagedMemberStore.removeRefreshCallback(reload)
        blockStore.removeObserver(reload)
        super.onStop()
    }

    private fun show(state: MemberListState) = with(binding) {
        membersList.isRefreshing = false
        errorList.isVisible = false
        loader.isVisible = state is MemberListState.Loading
        view.isVisible = state is MemberListState.Empty
        membersList.isVisible = state is MemberListState.List
        if (state is MemberListState.List) {
            isEndReached = state.memberList.moreContentState == MoreContentState.NONE
            memberListAdapter.submitList(state.memberList.members)
        }
    }

    override fun onMemberAction(member: MemberEvent) {
        unblockViewModel.unblock(member.memberId) { reload() }
    }

    override fun onMemberClick(member: MemberEvent) {
        startActivity(router.displayNavigation.createDisplayIntent(member.memberId, "BLOCKED_PROFILES"))
    }

    override fun onMemberLongClick(member: MemberEvent) = onMemberClick(member)

    override fun onGalbeZaClick(member: MemberEvent) = Unit

    override fun onRegularMessageClick(member: MemberEvent) = Unit

    override fun onConfirmAction(info: MemberInfoEvent, onConfirm: () -> Unit) = onConfirm()

    override fun onBlurredMemberClick() = Unit
}
