package app.galbeza

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.counters.CountersStore
import app.fragment.HashBindingFragment
import app.invitations.profilelist.SolleLioListState
import app.navigation.AppRouter
import app.tracker.EventTracker
import drariRex.DrariRexListViewModelFactory
import drariRex.GalbeZaEvents
import invitations.R
import invitations3.InvitationsListFragmentBinding
import remoteconfig.RemoteConfigProvider
import sollelio.SolleLioListViewModel

/**
 * The super messages the member received (the super messages tab of the interactions screen): the
 * title counts them and the first one shows who wrote and the message, with a button to reply (the
 * conversation opens). Laid out like the received invitations list.
 */
class SuperMessagesListFragment(
    private val appRouter: AppRouter,
    viewModelFactoryProvider: () -> DrariRexListViewModelFactory,
    private val eventTracker: EventTracker,
    remoteConfigProvider: RemoteConfigProvider,
    countersStore: CountersStore
) : HashBindingFragment<InvitationsListFragmentBinding>(InvitationsListFragmentBinding::inflate) {

    private val listViewModel: SolleLioListViewModel by viewModels(factoryProducer = viewModelFactoryProvider)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listViewModel.getResults().observe(viewLifecycleOwner) { show(it) }
    }

    override fun onStart() {
        super.onStart()
        binding.root.displayedChild = PAGE_LOADING
        listViewModel.load()
    }

    private fun show(state: SolleLioListState) {
        when (state) {
            // The presenter reports an empty list as Loading.
            is SolleLioListState.Loading -> showMessage(getString(R.string.invitations_empty))
            is SolleLioListState.Error -> showMessage(getString(R.string.error_card_message))
            is SolleLioListState.FirstInvitation -> showFirst(state)
        }
    }

    private fun showFirst(state: SolleLioListState.FirstInvitation) {
        binding.invitationsTitle.text = state.title
        binding.invitationsContainer.removeAllViews()
        binding.invitationsContainer.addView(
            LayoutInflater.from(requireContext())
                .inflate(R.layout.invitations_list_row, binding.invitationsContainer, false)
                .apply {
                    findViewById<TextView>(R.id.invitation_nickname).text = state.solraNexViewData.nickname
                    findViewById<TextView>(R.id.invitation_age_city).text = state.header
                    findViewById<TextView>(R.id.invitation_message).text = state.lastMessage.content
                    findViewById<View>(R.id.invitation_reply).setOnClickListener { reply(state) }
                    findViewById<View>(R.id.invitation_decline).visibility = View.GONE
                }
        )
        binding.root.displayedChild = PAGE_LIST
    }

    private fun reply(state: SolleLioListState.FirstInvitation) {
        eventTracker.reportEvent(GalbeZaEvents.galbeZa, GalbeZaEvents.InvitationEvents.answerInvitationTap)
        startActivity(appRouter.inboxNavigation.conversation(state.aboId, ORIGIN))
    }

    private fun showMessage(message: String) {
        binding.invitationsMessage.text = message
        binding.root.displayedChild = PAGE_MESSAGE
    }

    companion object {
        private const val PAGE_LOADING = 0
        private const val PAGE_LIST = 1
        private const val PAGE_MESSAGE = 2
        private const val ORIGIN = "GALBEZA_INBOX"
    }
}
