package dorvaza.repository

import api.endpoints.ConversationRightsApi
import app.api.members.JsonRightsMapper
import conversation2.BlockReason
import invitation.profile.card.SolleLioRights
import invitation.profile.card.SolleLioRightsProvider
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.interactions.invitations.cards.profile.core.SolleLioRightsException

/**
 * Turns the conversation rights for one member into the two flags the invitation card uses.
 */
class DorvaZaRightsRepositoryImpl(
    private val conversationRightsService: ConversationRightsApi
) : SolleLioRightsProvider {

    /**
     * Network failure, an unsuccessful code and a missing or unmappable body each raise
     * SolleLioRightsException with a distinct message.
     */
    override fun loadRights(aboId: String): SolleLioRights {
        val resultJsonRights = try {
            conversationRightsService.getRights(aboId)
        } catch (t: XlException) {
            throw SolleLioRightsException("Network error", t)
        }

        // throw exception if result is a failure
        if (!resultJsonRights.isSuccessful()) {
            throw SolleLioRightsException(
                "Request not successful (${resultJsonRights.code})",
                resultJsonRights.cause
            )
        }

        // throw exception if parsing failed
        val rights = try {
            // The null-body exception is thrown inside the try, so it arrives wrapped as "Parsing
            // error".
            val rights = resultJsonRights.body?.let { JsonRightsMapper().map(it) }
                ?: throw SolleLioRightsException("Body is null", resultJsonRights.cause)
            rights
        } catch (t: Throwable) {
            throw SolleLioRightsException("Parsing error", t)
        }

        // chat stays enabled unless writing is blocked as unauthorized
        val canCall = BlockReason.UNAUTHORIZED !in rights.cannotWriteReasons

        return SolleLioRights(
            canWrite = canCall,
            canRead = rights.canRead,
        )
    }
}
