package app.invitations.profile

import net.jalvivia.android.interactions.invitations.list.profile.core.SolleLioListException

    /**
     * Profile invitation list repository
     */
interface SolleLioListRepository {
    /**
     * Returns the entity of the invitations list
     */
    @Throws(SolleLioListException::class)
    fun fetchInvitations(): SolleLioListEntity?
}
