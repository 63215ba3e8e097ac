/*
 * Keeps prefetched payment URLs in an in-memory list with at most one entry per rate card
 * category. prefetchUrls turns each input string into a request body, sends them all in one call
 * and stores every returned entry through cacheUrl. findCached then serves entries by category
 * until they age out.
 */
package payment.prefetch

import java.net.ProtocolException
import logging.Logger
import net.jalvivia.android.payment.lib.paywall.offer.GenerateUrlMapper
import net.jalvivia.android.payment.lib.paywall.offer.PaymentService
import net.jalvivia.android.payment.lib.paywall.offer.PrefetchedUrl
import arrow.model.ArrowConfiguration
import paywall.viewmodel.LastLocationProvider

class PrefetchRepositoryImpl internal constructor(
    private val paymentService: PaymentService,
    private val paymentUrlMapper: GenerateUrlMapper,
    private val configuration: ArrowConfiguration,
    private val locationRepository: LastLocationProvider,
) : PrefetchRepository {

    private val cache: MutableList<PrefetchedUrl> = mutableListOf()

    // A cached entry is only returned while it is younger than six hours.
    override fun findCached(rateCardCategory: String): PrefetchedUrl? {
        // Age comes from the entry's timestamp: an entry stamped at t is returned at t +
        // 21,599,999 ms but not at t + 21,600,000 ms, because the check is strictly less than.
        return cache.find { prefetchedUrl ->
            prefetchedUrl.rateCardCategory == rateCardCategory &&
                System.currentTimeMillis() - prefetchedUrl.timestamp < SIX_HOURS
        }
    }

    override fun cacheUrl(rateCardCategory: String, url: String) {
        // Dropping the old entry first keeps one entry per category, so findCached never meets an
        // older duplicate.
        cache.removeIf { it.rateCardCategory == rateCardCategory }
        cache.add(
            PrefetchedUrl(
                rateCardCategory = rateCardCategory,
                url = url,
            ),
        )
    }

    /**
     * Returns a copy, so callers iterating it are not affected by later cache changes.
     */
    override fun snapshot(): List<PrefetchedUrl> = cache.toList()

    override suspend fun prefetchUrls(urls: List<String>, jwtToken: Map<String, String>?) {
        val requestBodies = urls.map { url ->
            val lastLocation = locationRepository.getLastLocation()
            // Each input string is passed as the rate card category of its body.
            paymentUrlMapper.createBody(
                rateCardCategory = url,
                displayLocale = configuration.displayLocale,
                metadata = jwtToken,
                customerContext = configuration.customerContext,
                location = lastLocation,
            )
        }
        try {
            val response = paymentService.prefetchUrls(requestBodies)
            if (response.isSuccessful) {
                val responses = response.body()
                // A null body caches nothing; an unsuccessful response caches nothing and is not
                // logged.
                responses?.forEach {
                    cacheUrl(
                        rateCardCategory = it.rateCardCategory,
                        url = it.url,
                    )
                }
            }
        } catch (exception: ProtocolException) {
            // Failures are only logged, so the caller returns normally and the cache keeps its
            // previous entries.
            Logger.e(exception)
        } catch (exception: Exception) {
            Logger.e(exception)
        }
    }

    private companion object {
        /**
         * Six hours in milliseconds: 1000 × 60 × 60 × 6 = 21,600,000.
         */
        const val SIX_HOURS = 1000L * 60 * 60 * 6
    }
}
