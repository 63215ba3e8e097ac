/*
 * Returns the cached rights response for the given aboId when one exists; otherwise it calls the
 * wrapped service and stores any body under that id.
 */
package app.cache

import api.endpoints.ConversationRightsApi
import api.response.Response
import net.jalvivia.android.api.xl.models.apixl.rights.JsonRightsResponse

class CachedConversationRightsService(
    private val threadRightsService: ConversationRightsApi,
    private val cache: Cache<JsonRightsResponse>
) : ConversationRightsApi {
    override fun getRights(aboId: String): Response<JsonRightsResponse> =
        cache.cachedResponseFor(aboId) ?: threadRightsService.getRights(aboId).apply {
            body?.also { cache.store(it, aboId) }
        }
}
