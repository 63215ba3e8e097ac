/*
 * Serves the eligibility catalog from the cache, fetching when nothing is cached and refreshing
 * when the cached entry is no longer valid.
 */
package app.cache

import api.endpoints.EligibilityService
import api.response.Response
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.eligibility.JsonCatalog

class CachedEligibilityService(
    private val eligibilityService: EligibilityService,
    private val cache: Cache<JsonCatalog>
) : EligibilityService {
    override fun getEligibility(): Response<JsonCatalog> {
        val cachedResponse = cache.cachedResponse()
        return when {
            // With no cached copy there is nothing to fall back on, so any exception propagates.
            cachedResponse == null -> fetchAndCache()
            cache.isValid() -> cachedResponse
            // A stale entry is still served when the refresh fails.
            else -> try {
                fetchAndCache()
            } catch (e: XlException) {
                // Only XlException is caught; other exceptions escape even when a stale copy
                // exists.
                Logger.error(e)
                cachedResponse
            }
        }
    }

    fun fetchAndCache(): Response<JsonCatalog> {
        val fresh = eligibilityService.getEligibility()
        fresh.body?.also { cache.setValue(it) }
        return fresh
    }
}
