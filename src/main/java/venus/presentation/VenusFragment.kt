package venus.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import dc1.MembersListBinding
import interactions.InteractionsViewModel
import memberlist.MemberListState
import net.jalvivia.android.design.EmptyView
import members.list.ui.MemberEvent
import members.list.ui.MemberInfoEvent
import members.list.ui.MemberListAdapter
import members.list.ui.MemberListListener
import remoteconfig.RemoteConfigProvider

/**
 * The Venus selection (route `venus`): the members the service picked for the member. A tap opens
 * the member in the Venus profile pages (`venus/{aboId}`), a long tap likes the member.
 */
class VenusFragment(
    private val appRouter: AppRouter,
    private val featureToggle: RemoteConfigProvider,
    viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<MembersListBinding>(MembersListBinding::inflate), MemberListListener {

    private val venusViewModel by viewModels<VenusViewModel>(factoryProducer = viewModelFactory)
    private val interactionsViewModel by viewModels<InteractionsViewModel>(factoryProducer = viewModelFactory)

    private val memberListAdapter by lazy { MemberListAdapter(featureToggle, this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
            membersList.adapter = memberListAdapter
            membersList.setOnRefreshListener { venusViewModel.get() }
            errorList.setOnErrorButtonClickListener { load() }
            // The empty page's button, as on the search results: the search criteria.
            root.findViewById<EmptyView>(R.id.empty_view)?.setCtaClickListener {
                startActivity(appRouter.searchNavigation.createCriteriaIntent())
            }
        }
        venusViewModel.liveData.observe(viewLifecycleOwner, ::show)
        load()
    }

    private fun load() {
        binding.viewFlipper.displayedChild = PAGE_LOADING
        venusViewModel.get()
    }

    private fun show(state: MemberListState) = with(binding) {
        membersList.isRefreshing = false
        when (state) {
            is MemberListState.MemberList -> {
                viewFlipper.displayedChild = PAGE_MEMBERS
                memberListAdapter.submitList(state.memberList.members)
            }
            is MemberListState.Empty -> {
                viewFlipper.displayedChild = PAGE_EMPTY
                root.findViewById<EmptyView>(R.id.empty_view)?.title = state.message
            }
            MemberListState.Idle -> viewFlipper.displayedChild = PAGE_ERROR
        }
    }

    // The like button of a row; the list, read again, shows the row liked.
    override fun onMemberClick(member: MemberEvent) {
        interactionsViewModel.addToFavorites(member.memberId, ORIGIN) { venusViewModel.get() }
    }

    // A tap on the row itself (MemberBinder reports it as a long click) opens the member's card.
    override fun onMemberLongClick(member: MemberEvent) {
        startActivity(appRouter.venusNavigation.createIntentFor(member.memberId))
    }

    override fun onGalbeZaClick(member: MemberEvent) = Unit

    // The message button of a row: the conversation with the member.
    override fun onRegularMessageClick(member: MemberEvent) {
        startActivity(appRouter.inboxNavigation.conversation(member.memberId, ORIGIN))
    }

    override fun onConfirmAction(info: MemberInfoEvent, onConfirm: () -> Unit) = onConfirm()

    override fun onMemberAction(member: MemberEvent) = Unit

    override fun onBlurredMemberClick() = Unit

    private companion object {
        // Children of the layout's view flipper
        const val PAGE_LOADING = 0
        const val PAGE_EMPTY = 1
        const val PAGE_ERROR = 2
        const val PAGE_MEMBERS = 3

        // The origin the venus links report (app/deeplink/VenusRouter)
        const val ORIGIN = "VEN"
    }
}
