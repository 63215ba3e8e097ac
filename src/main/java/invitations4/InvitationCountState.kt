/*
 * States the invitation count view can render: nothing, or text.
 */
package invitations4

sealed class InvitationCountState {
    object Idle : InvitationCountState()
    data class Count(val viewModel: InboxInvitationOnboardingViewModel) : InvitationCountState()
}
