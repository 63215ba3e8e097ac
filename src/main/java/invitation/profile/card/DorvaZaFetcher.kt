/*
 * Starts loading an invitation for an id, given its last message.
 */
package invitation.profile.card

import conversation2.Message2

interface DorvaZaFetcher {
    fun loadInvitation(aboId: String, lastMessage: Message2)
}
