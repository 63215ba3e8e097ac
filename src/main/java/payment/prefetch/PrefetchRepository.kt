/*
 * Stores payment URLs per rate card category, returns copies of that cache and fills it by
 * prefetching, optionally with JWT metadata.
 */
package payment.prefetch

import net.jalvivia.android.payment.lib.paywall.offer.PrefetchedUrl

interface PrefetchRepository {
    fun findCached(rateCardCategory: String): PrefetchedUrl?

    fun cacheUrl(rateCardCategory: String, url: String)

    fun snapshot(): List<PrefetchedUrl>

    suspend fun prefetchUrls(urls: List<String>, jwtToken: Map<String, String>? = null)
}
