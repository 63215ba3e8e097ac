/*
 * Serves billing data from the cache while it is valid, and otherwise fetches it from the wrapped
 * service and caches the body.
 */
package app.cache

import api.endpoints.AlternativeBillingApi
import api.response.Response
import net.jalvivia.android.api.xl.models.apixl.JsonAlternativeBilling

class CachedBillingService(
    private val billingService: AlternativeBillingApi,
    private val cache: Cache<JsonAlternativeBilling>
) : AlternativeBillingApi {
    override fun getAlternativeBilling(): Response<JsonAlternativeBilling> {
        return when {
            !cache.isValid() -> fetchAndCache()
            else -> cache.cachedResponse() ?: fetchAndCache()
        }
    }

    fun fetchAndCache(): Response<JsonAlternativeBilling> {
        val response = billingService.getAlternativeBilling()
        // A response without a body is returned without touching the cache.
        response.body?.also { cache.setValue(it) }
        return response
    }
}
