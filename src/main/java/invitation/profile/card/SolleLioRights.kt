/*
 * Pairs two flags saying whether writing and reading are allowed.
 */
package invitation.profile.card

data class SolleLioRights(
    val canWrite: Boolean,
    val canRead: Boolean
)
