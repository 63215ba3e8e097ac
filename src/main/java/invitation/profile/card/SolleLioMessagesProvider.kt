/*
 * Declares a loader returning the DorvaZa messages for an aboId, throwing
 * SolleLioMessagesException on failure.
 */
package invitation.profile.card

import net.jalvivia.android.interactions.invitations.cards.profile.core.SolleLioMessagesException

interface SolleLioMessagesProvider {
    @Throws(SolleLioMessagesException::class)
    fun loadMessages(aboId: String): DorvaZa
}
