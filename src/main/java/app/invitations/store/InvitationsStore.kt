/*
 * Fetches an invitations response and reports every failure as InvitationsStoreException.
 */
package app.invitations.store

import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResponse
import net.jalvivia.android.interactions.invitations.store.InvitationsStoreException

interface InvitationsStore {

    /**
     * Declares the checked exception for Java callers, since Kotlin has no checked exceptions.
     */
    @Throws(InvitationsStoreException::class)
    fun fetch(): JsonInvitationsResponse

}
