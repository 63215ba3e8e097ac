/*
 * Caches rights lookups per requested list of names, falling back to the wrapped service on a
 * miss.
 */
package app.cache

import api.endpoints.RightsService
import api.response.Response
import net.jalvivia.android.api.xl.models.apixl.members.JsonRights

class CachedRightsService(
    private val eligibilityService: RightsService,
    private val cache: Cache<JsonRights>
) : RightsService {
    /**
     * The cache key is joinToString with its default comma-space separator, so ["a", "b"] gives
     * "a, b"; a different order of names gives a different key.
     */
    override fun getRights(rightsName: List<String>): Response<JsonRights> =
        cache.cachedResponseFor(rightsName.joinToString()) ?:
        eligibilityService.getRights(rightsName)
            .also {
                it.body?.let {response ->
                    cache.store(response, rightsName.joinToString())
                }
            }
}
