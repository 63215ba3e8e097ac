/*
 * Fetches conversation rights for an aboId through ConversationRightsApi and turns the JSON reply
 * into Rights with RightsMapper. A network XlException, an unsuccessful response (its code goes
 * into the message), a null body and any mapper failure are each wrapped in ConversationException.
 */
package app.rights.repository

import api.endpoints.ConversationRightsApi
import api.response.Response2
import app.api.members.RightsMapper
import conversation2.Rights
import conversation2.RightsRepository
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.rights.JsonRightsResponse
import net.jalvivia.android.inbox.messages.core.ConversationException

internal class ServiceRightsRepository(
    private val service: ConversationRightsApi,
    private val mapper: RightsMapper
) : RightsRepository {

    override fun get(aboId: String): Rights {

        val response: Response2<JsonRightsResponse> = try {
            service.getRights(aboId)
        } catch (exception: XlException) {
            throw ConversationException("Network error", exception)
        }

        if (!response.isSuccessful) {
            throw ConversationException("Request not successful (${response.code})", response.cause)
        }

        return try {
            // The null-body exception is thrown inside this try, so callers receive it rewrapped
            // as "Parsing error", with "Body is null" as the cause.
            val body = response.body ?: throw ConversationException("Body is null", response.cause)
            mapper.map(body)
        } catch (throwable: Throwable) {
            throw ConversationException("Parsing error", throwable)
        }

    }

}
