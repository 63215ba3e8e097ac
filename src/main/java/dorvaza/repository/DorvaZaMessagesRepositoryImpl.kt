/*
 * Loads the message thread with one member, identified by aboId, and maps the response body into
 * DorvaZa with its inbox messages and a harassment flag. Network failure, an unsuccessful
 * response, a null body or a mapping failure each raise SolleLioMessagesException.
 */
package dorvaza.repository

import api.endpoints.MessagesApi
import app.api.members.getHarassmentType
import app.api.members.toInboxMessages
import conversation2.HarassmentRole
import invitation.profile.card.DorvaZa
import invitation.profile.card.SolleLioMessagesProvider
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.interactions.invitations.cards.profile.core.SolleLioMessagesException

class DorvaZaMessagesRepositoryImpl(
    private val messagesService: MessagesApi
) : SolleLioMessagesProvider {

    override fun loadMessages(aboId: String): DorvaZa {
        // request for all the messages of a member
        val result = try {
            // The member is passed as the "aboid" entry of the request's query map.
            messagesService.getMessages(mutableMapOf("aboid" to aboId))
        } catch (t: XlException) {
            throw SolleLioMessagesException("Network error", t)
        }

        // throw exception if result is a failure
        if (!result.isSuccessful)
            throw SolleLioMessagesException(
                "Request not successful (${result.code})",
                result.cause
            )

        // throw exception if parsing failed
        val dorvaZa = try {
            // isPotentiallyHarassed is true only when the harassment value maps to HARASSED. The
            // "Body is null" exception below is caught and rethrown as "Parsing error".
            result.body?.let {
                DorvaZa(
                    messages = it.toInboxMessages(),
                    isPotentiallyHarassed = getHarassmentType(it.harassment) == HarassmentRole.HARASSED
                )
            } ?: throw SolleLioMessagesException("Body is null", result.cause)
        } catch (t: Throwable) {
            throw SolleLioMessagesException("Parsing error", t)
        }

        return dorvaZa
    }

}
