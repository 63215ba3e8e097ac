/*
 * Carries a count alongside the invitations the repository returns.
 */
package inbox

internal data class InboxInvitationsListEntity(
    val count: Int,
    val invitations: List<Invitation>
)
