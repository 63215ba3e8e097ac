/*
 * Both favorite-song calls delegate to the wrapped API and, only when it succeeds, call evictAll
 * to drop every cached Members entry, not just the default key; failures leave the cache
 * untouched.
 */
package app.cache

import api.endpoints.FavoriteSongApi
import api.response.Response2
import net.jalvivia.android.api.xl.models.apixl.members.Members

/**
 * A service that evicts the members cache after successful requests
 */
class CachedMembersService(
    private val service: FavoriteSongApi,
    private val cache: Cache<Members>
) : FavoriteSongApi {

    override fun addFavoriteSong(id: String): Response2<Void> =
        service.addFavoriteSong(id).apply {
            if (isSuccessful()) {
                cache.evictAll()
            }
        }

    override fun delete(): Response2<Void> =
        service.delete().apply {
            if (isSuccessful()) {
                cache.evictAll()
            }
        }

}
