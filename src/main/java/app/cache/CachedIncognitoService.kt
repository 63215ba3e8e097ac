/*
 * Wraps IncognitoService with two caches, one for the single result and one for the list, and
 * fills each from the service on a miss; an update clears both, so later reads fetch again.
 */
package app.cache

import api.endpoints.IncognitoService
import api.response.Response
import net.jalvivia.android.api.xl.models.incognito.JsonIncognitoList
import net.jalvivia.android.api.xl.models.incognito.JsonIncognitoResult
import net.jalvivia.android.api.xl.models.incognito.UpdateIncognitoBody

class CachedIncognitoService(
    private val incognitoService: IncognitoService,
    private val cache: Cache<JsonIncognitoResult>,
    private val lastIncognitoListCache: Cache<JsonIncognitoList>
) : IncognitoService {
    override fun getList(): Response<JsonIncognitoList> =
        lastIncognitoListCache.cachedResponse() ?: incognitoService.getList().apply {
            body?.also { lastIncognitoListCache.setValue(it) }
        }

    override fun getOne(): Response<JsonIncognitoResult> =
        cache.cachedResponse() ?: incognitoService.getOne().apply {
            body?.also { cache.setValue(it) }
        }

    override fun update(body: UpdateIncognitoBody): Response<Any> =
        incognitoService.update(body).apply {
            // Both caches are cleared even when the update fails, so getOne and getList next go to
            // the service.
            cache.evictAll()
            lastIncognitoListCache.evictAll()
        }
}
