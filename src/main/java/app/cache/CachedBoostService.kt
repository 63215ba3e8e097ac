/*
 * Caches boosts per BoostStatus, keyed by its string form, and falls back to the wrapped service
 * on a miss; drataLia clears every cached status.
 */
package app.cache

import api.endpoints.BoostApi
import api.response.Response
import boosts.BoostStatus
import net.jalvivia.android.api.xl.models.apixl.boosts.Boosts

class CachedBoostService(
    private val boostService: BoostApi,
    private val cache: Cache<Boosts>
) : BoostApi {
    override fun drataLia(): Response<Void> =
        boostService.drataLia().apply {
            // The cache is evicted whatever the call's outcome.
            cache.evictAll()
        }

    override fun getBoosts(boostStatus: BoostStatus): Response<Boosts> {
        return cache.cachedResponseFor(boostStatus.toString()) ?: boostService.getBoosts(boostStatus)
            .apply { body?.also { cache.store(it, boostStatus.toString()) } }
    }
}
