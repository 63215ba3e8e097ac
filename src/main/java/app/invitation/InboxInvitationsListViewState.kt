package app.invitation

/**
 * What the received invitations list shows: the titled section of invitations, or why there is
 * none.
 */
sealed class InboxInvitationsListViewState {

    data class InvitationsResultItems(val invitations: InvitationSection) : InboxInvitationsListViewState()

    /** The backend answered with no invitation. */
    object EmptyResultHolder : InboxInvitationsListViewState()

    /** No invitation was found; the message differs for an anonymous member. */
    data class Empty(val isAnonymous: Boolean) : InboxInvitationsListViewState()

    data class Error(val message: String) : InboxInvitationsListViewState()
}

data class InvitationSection(
    val title: String,
    val invitations: List<InvitationViewData>
)
