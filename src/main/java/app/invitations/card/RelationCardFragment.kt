package app.invitations.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import invitations.R

/**
 * The card of a received super message: it carries no data of its own; declining and replying go
 * to the list, which holds the super message on display.
 */
class RelationCardFragment : Fragment() {

    var router: InvitationCardListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.invitations_list_row, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.invitation_decline).setOnClickListener { router?.onDeleteInvitation("", "") }
        view.findViewById<View>(R.id.invitation_reply).setOnClickListener { router?.onReplyToInvitation() }
    }
}
