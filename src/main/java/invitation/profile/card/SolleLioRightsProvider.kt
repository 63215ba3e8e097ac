/*
 * Declares a loader of SolleLioRights for an aboId, which may throw SolleLioRightsException.
 */
package invitation.profile.card

import net.jalvivia.android.interactions.invitations.cards.profile.core.SolleLioRightsException

interface SolleLioRightsProvider {
    @Throws(SolleLioRightsException::class)
    fun loadRights(aboId: String): SolleLioRights
}
