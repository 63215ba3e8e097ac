/*
 * Adapts the rights endpoint to InteractionRightsRepository. It requests a fixed list of right
 * keys and maps the reply into an InteractionRights with two flags. Network, HTTP and parsing
 * failures become InteractionRightsException, which is logged at verbose level and turned into a
 * null result.
 */
package app.interactions.repository

import api.endpoints.RightsService
import api.response.Response2
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.JsonRights
import net.jalvivia.android.me.interactions.zone.core.InteractionRights
import net.jalvivia.android.me.interactions.zone.core.InteractionRightsException
import net.jalvivia.android.me.interactions.zone.core.InteractionRightsRepository

/**
 * Wrapper autour du service ApiXL lui permettant de respecter le contrat d'une [InteractionRightsRepository].
 */
class ServiceInteractionRightsRepository(

    private val service: RightsService
) : InteractionRightsRepository {

    override fun fetchRights(): InteractionRights? {
        return try {
            val response: Response2<JsonRights>
            try {
                response = service.getRights(rightKeys)
            } catch (e: XlException) {
                throw InteractionRightsException("Network error", e)
            }
            if (!response.isSuccessful) {
                throw (InteractionRightsException("Request not successful (${response.code})", response.cause))
            }
            try {
                response.body?.let { mapRights(it) }
                    ?: throw InteractionRightsException("Body is null", response.cause)
            } catch (t: Throwable) {
                // A null body throws inside the inner try, so it also ends up here, rewrapped as a
                // parsing error with the original as its cause.
                throw (InteractionRightsException("Parsing error", t))
            }
        } catch (e: InteractionRightsException) {
            Logger.verbose(e)
            null
        }
    }

    /**
     * A right that is absent from the list counts as false; if a name repeats, the first matching
     * entry decides.
     */
    private fun mapRights(rights: JsonRights) =
        InteractionRights(
            isFavouriteReceivedEnabled = rights.rights.firstOrNull { it.name == "FAVOURITE_LIST_RECEIVED" }?.isEligible ?: false,
            isVisitReceivedEnabled = rights.rights.firstOrNull { it.name == "VISIT_LIST_RECEIVED" }?.isEligible ?: false,
        )

    companion object {
        // Shared by all instances and sent unchanged with every fetchRights call.
        private val rightKeys = listOf("favourite_list_received", "visit_list_received")
    }
}
