/*
 * Delegates all invitation calls to the wrapped InvitationsService and keeps the last decline
 * request in a cache. Only declineInvitation writes that cache; every read goes to the wrapped
 * service.
 */
package app.cache

import api.response.Response2
import net.jalvivia.android.api.xl.models.apixl.invitations.DeclineInvitationRequest
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResponse
import net.jalvivia.android.api.xl.services.InvitationsService

class CachedInvitationsService(
    private val invitationsService: InvitationsService,
    private val cache: Cache<DeclineInvitationRequest>
): InvitationsService {

    override fun getDrariRex(): Response2<JsonInvitationsResponse> = invitationsService.getDrariRex()

    override fun getInvitations2() = invitationsService.getInvitations2()

    override fun getAllInvitations2() = invitationsService.getAllInvitations2()

    override fun getSuperMessagesPreview() = invitationsService.getSuperMessagesPreview()

    override fun getInvitationsFeed() = invitationsService.getInvitationsFeed()

    override fun getThreadInvitations(url: String) = invitationsService.getThreadInvitations(url)

    override fun getInvitationsPage() = invitationsService.getInvitationsPage()

    /**
     * The url is only forwarded to the wrapped service.
     */
    override fun getInvitationsSent(url: String?) = invitationsService.getInvitationsSent(url)

    /**
     * The request, not the response, is cached, and it is stored after the call returns whatever
     * the response says. If declineInvitation throws, setValue is skipped and the previous request
     * stays cached.
     */
    override fun declineInvitation(threadId: String, request: DeclineInvitationRequest) = invitationsService.declineInvitation(threadId,
        request)
        .also { cache.setValue(request) }

}
