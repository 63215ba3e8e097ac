/*
 * Serves rights responses per subscription id from ConversationRightsApi, caching each successful
 * result in memory until invalidate empties the cache. Misses go through fetchRights, which turns
 * network, status and body failures into NorveDexException.
 */
package app.norvedex

import api.endpoints.ConversationRightsApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.rights.JsonRightsResponse
import net.jalvivia.android.norvedex.NorveDexException

class ThreadNorveDex(
    private val service: ConversationRightsApi
) : NorveDex {

    private var rightsCache: Map<String, JsonRightsResponse> = emptyMap()

    override fun get(aboId: String): JsonRightsResponse {
        // A failed fetch throws before also runs, so nothing is cached and later calls retry.
        return rightsCache[aboId] ?: fetchRights(aboId).also {
            rightsCache += aboId to it
        }
    }

    override fun invalidate() {
        rightsCache = emptyMap()
    }

    private fun fetchRights(aboId: String): JsonRightsResponse {
        val response = try {
            service.getRights(aboId)
        } catch (e: XlException) {
            throw NorveDexException("Network error", e)
        }

        if (!response.isSuccessful) {
            throw NorveDexException("Request not successful (${response.code})", response.cause)
        }

        // The null-body exception is thrown inside this try, so it leaves rewrapped as Parsing
        // error.
        return try {
            response.body ?: throw NorveDexException("Body is null", response.cause)
        } catch (e: Throwable) {
            throw NorveDexException("Parsing error", e)
        }
    }
}
