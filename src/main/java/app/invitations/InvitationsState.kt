/*
 * Screen states for the invitations list: loaded data, loading or idle.
 */
package app.invitations

sealed class InvitationsState {

    data class Success(val list: List<InvitationViewData>) : InvitationsState()

    object Loading : InvitationsState()

    object Idle : InvitationsState()
}
