/*
 * Serves reference lists from the cache when it already holds a response, and otherwise from the
 * wrapped service.
 */
package app.cache

import api.endpoints.RefListApi
import api.response.Response
import net.jalvivia.android.api.xl.models.referentiallists.JsonReflistsResponse

class CachedReferentialListsService(

    val service: RefListApi,

    val cache: Cache<JsonReflistsResponse>

) : RefListApi {

    override fun getRefLists(): Response<JsonReflistsResponse> =
        cache.cachedResponse() ?:
        service.getRefLists()
            .also {
                // Only a response with a non-null body is written to the cache, so a call that
                // returns no body is retried next time.
                it.body?.let { cache.setValue(it) }
            }

}
