/*
 * Callback through which a tapped invitation row reports its thread id.
 */
package invitations.ui

interface InvitationReceivedListener
{
	fun onInvitationReceived(threadId: String)
}
