/*
 * Caches the contact filters from the wrapped service and drops them after a successful update, so
 * the next read fetches them again.
 */
package app.cache

import api.endpoints.ContactFilterApi
import api.response.Response
import net.jalvivia.android.api.xl.models.apixl.contactfilters.JsonContactFilters

class CachedContactFiltersService(
    private val service: ContactFilterApi,
    private val cache: Cache<JsonContactFilters>
) : ContactFilterApi {
    override fun getContactFilters(): Response<JsonContactFilters> =
        cache.cachedResponse() ?: service.getContactFilters().apply {
            body?.also { cache.setValue(it) }
        }

    override fun updateContactFilters(jsonContactFilters: JsonContactFilters): Response<Void> =
        service.updateContactFilters(jsonContactFilters)
            .apply { if (this.isSuccessful) cache.evictAll() }
}
