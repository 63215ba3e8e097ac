package invitations3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.fragment.HashBindingFragment
import app.inbox.decline.InboxDeclineInvitationViewModel
import app.invitation.InboxInvitationsListViewState
import app.invitation.InvitationViewData
import app.invitations.mapper.InboxInvitationsListViewModel
import app.invitations.mapper.InboxInvitationsListViewModelFactory
import app.navigation.AppRouter
import app.onboarding4.FeatureDisplayGate
import app.tracker.EventTracker
import invitations.R
import remoteconfig.RemoteConfigProvider

/**
 * The invitations the member received: each shows who wrote and the message, with a button to
 * reply (the conversation opens) and one to decline (the backend is told, then the list reloads).
 */
class InvitationsListFragment(
    private val appRouter: AppRouter,
    private val eventTracker: EventTracker,
    private val featureStateProvider: FeatureDisplayGate,
    private val remoteConfigProvider: RemoteConfigProvider,
    inboxInvitationsListViewModelFactoryProvider: () -> InboxInvitationsListViewModelFactory
) : HashBindingFragment<InvitationsListFragmentBinding>(InvitationsListFragmentBinding::inflate) {

    private val listViewModel: InboxInvitationsListViewModel by viewModels(
        factoryProducer = inboxInvitationsListViewModelFactoryProvider
    )

    private val declineViewModel: InboxDeclineInvitationViewModel by viewModels(
        factoryProducer = inboxInvitationsListViewModelFactoryProvider
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listViewModel.liveData.observe(viewLifecycleOwner) { show(it) }
        declineViewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is InboxDeclineInvitationViewModel.DeclineState.Declined -> load()
                // The invitation stays listed: the member may decline it again.
                is InboxDeclineInvitationViewModel.DeclineState.Error -> Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        load()
    }

    private fun load() {
        binding.root.displayedChild = PAGE_LOADING
        listViewModel.load()
    }

    private fun show(state: InboxInvitationsListViewState) {
        when (state) {
            is InboxInvitationsListViewState.InvitationsResultItems -> showList(state)
            is InboxInvitationsListViewState.EmptyResultHolder -> showMessage(getString(R.string.invitations_empty))
            is InboxInvitationsListViewState.Empty -> showMessage(
                getString(if (state.isAnonymous) R.string.invitations_empty_anonymous else R.string.invitations_empty)
            )
            is InboxInvitationsListViewState.Error -> showMessage(state.message)
        }
    }

    private fun showList(state: InboxInvitationsListViewState.InvitationsResultItems) {
        binding.invitationsTitle.text = state.invitations.title
        binding.invitationsContainer.removeAllViews()
        state.invitations.invitations.forEach { binding.invitationsContainer.addView(createRow(it)) }
        binding.root.displayedChild = PAGE_LIST
    }

    private fun createRow(invitation: InvitationViewData): View =
        LayoutInflater.from(requireContext())
            .inflate(R.layout.invitations_list_row, binding.invitationsContainer, false)
            .apply {
                findViewById<TextView>(R.id.invitation_nickname).text = invitation.nickname
                findViewById<TextView>(R.id.invitation_age_city).text = invitation.ageCity
                findViewById<TextView>(R.id.invitation_message).text = invitation.lastMessage.content
                findViewById<View>(R.id.invitation_reply).setOnClickListener { reply(invitation) }
                findViewById<View>(R.id.invitation_decline).setOnClickListener { decline(invitation) }
            }

    private fun reply(invitation: InvitationViewData) {
        eventTracker.reportEvent("Invitation", "AnswerInvitation_Tap")
        startActivity(appRouter.inboxNavigation.conversation(invitation.aboId, ORIGIN))
    }

    private fun decline(invitation: InvitationViewData) {
        eventTracker.reportEvent("Invitation", "DeleteInvitation_Tap")
        declineViewModel.decline(invitation.threadId, invitation.aboId)
    }

    private fun showMessage(message: String) {
        binding.invitationsMessage.text = message
        binding.root.displayedChild = PAGE_MESSAGE
    }

    companion object {
        private const val PAGE_LOADING = 0
        private const val PAGE_LIST = 1
        private const val PAGE_MESSAGE = 2
        private const val ORIGIN = "INVITATION_INBOX"
    }
}
