package app.invitations.card

/**
 * What an invitation card asks of the list that shows it: decline or reply to the invitation on
 * display, open the pass offer, or reload after the invitations changed.
 */
interface InvitationCardListener {
    fun onDeleteInvitation(aboId: String, threadId: String)
    fun onReplyToInvitation()
    fun onOpenPass()
    fun onInvitationsChanged()
}
