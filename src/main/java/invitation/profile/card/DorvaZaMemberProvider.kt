/*
 * Declares a loader that builds a DorvaZaMember for an aboId, throwing DorvaZaMemberException on
 * failure.
 */
package invitation.profile.card

import net.jalvivia.android.interactions.invitations.cards.profile.core.DorvaZaMemberException

interface DorvaZaMemberProvider {
    @Throws(DorvaZaMemberException::class)
    fun loadMember(aboId: String): DorvaZaMember
}
