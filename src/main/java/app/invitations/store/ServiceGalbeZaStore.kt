/*
 * Loads the invitations response through the service's getDrariRex call. It turns each failure
 * stage into an InvitationsStoreException with its own message.
 */
package app.invitations.store

import api.response.Response
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResponse
import net.jalvivia.android.api.xl.services.InvitationsService
import net.jalvivia.android.interactions.invitations.store.InvitationsStoreException

class ServiceGalbeZaStore(private val service: InvitationsService) : BaseInvitationsStore {

    override fun fetch(): JsonInvitationsResponse {
        // Only XlException is treated as a network error. Other exceptions from the service pass
        // through unchanged.
        val response: Response<JsonInvitationsResponse?> = try {
            service.getDrariRex()
        } catch (e: XlException) {
            throw InvitationsStoreException("Network error", e)
        }

        // The HTTP status code goes into the message, and response.cause is kept as the cause.
        if (!response.isSuccessful) {
            throw InvitationsStoreException("Request not successful (${response.code})", response.cause)
        }

        // A null body is refused, so callers always receive a non-null response.
        return try {
            response.body ?: throw InvitationsStoreException("Body is null", response.cause)
        } catch (xle: Throwable) {
            throw InvitationsStoreException("Parsing error", xle)
        }
    }
}
