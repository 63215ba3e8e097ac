package app.invitations.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import invitation.MergedInvitationsListViewState
import invitations.R

/**
 * The card of one received invitation: its header, the message, and the decline and reply
 * buttons, which go to the list's listener.
 */
class InboxInvitationCardFragment : Fragment() {

    var listener: InvitationCardListener? = null

    private val invitation by lazy {
        requireNotNull(arguments?.getParcelable<MergedInvitationsListViewState.Content>(ARG_INVITATION))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.invitations_list_row, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.invitation_nickname).text = invitation.header ?: invitation.nickname
        view.findViewById<TextView>(R.id.invitation_message).text = invitation.highlightedMessage.content
        view.findViewById<View>(R.id.invitation_decline).setOnClickListener {
            listener?.onDeleteInvitation(invitation.aboId, invitation.threadId)
        }
        view.findViewById<View>(R.id.invitation_reply).setOnClickListener { listener?.onReplyToInvitation() }
    }

    companion object {
        private const val ARG_INVITATION = "invitation"

        fun createArguments(invitation: MergedInvitationsListViewState.Content): Bundle =
            bundleOf(ARG_INVITATION to invitation)
    }
}
