package inbox

import net.jalvivia.android.interactions.invitations.list.legacy.core.InboxInvitationsListException

internal interface InboxInvitationsRepository {
    /**
     * this is the only method that will be available to the interactor
     *
     * @return the list entity
     * @throws [InboxInvitationsListException]
     */
    @Throws(InboxInvitationsListException::class)
    fun getList(): InboxInvitationsListEntity
}
