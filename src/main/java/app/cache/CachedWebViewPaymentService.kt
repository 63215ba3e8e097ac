/*
 * Wraps a PaymentService so that the auto-renewal cancellability lookup is served from a cache,
 * while payment URL and special offer requests pass straight through. The cancel and reactivate
 * calls clear that cache after the underlying call returns, so the next lookup fetches again.
 */
package app.cache

import api.response.Response2
import api.endpoints.PaymentService
import net.jalvivia.android.api.xl.models.apixl.accounts.arcancellation.ARCancellable
import net.jalvivia.android.api.xl.models.apixl.payment.PaymentUrl
import net.jalvivia.android.api.xl.models.apixl.payment.SpecialOffer
import net.jalvivia.android.api.xl.models.payment.PaymentInputEntity
import net.jalvivia.android.api.xl.models.payment.PaymentSpecialOfferInputEntity

class CachedWebViewPaymentService(
    private val service: PaymentService,
    private val cache: Cache<ARCancellable>
) : PaymentService {
    override fun createPaymentUrl(paymentInputEntity: PaymentInputEntity): Response2<PaymentUrl> {
        return service.createPaymentUrl(paymentInputEntity)
    }

    override fun getARCancellable(): Response2<ARCancellable> {
        // A non-null cached response wins; otherwise the service is called and only a non-null
        // body is stored, so a response without a body leaves the cache unset.
        return cache.cachedResponse() ?: service.getARCancellable().also {
            it.body?.let {
                cache.setValue(it)
            }
        }
    }

    override fun cancelAutoRenewal(reason: String): Response2<Void> {
        // Eviction runs after the call whatever the response, so a failed cancel still forces a
        // fresh lookup.
        return service.cancelAutoRenewal(reason).also {
            cache.evictAll()
        }
    }

    override fun reactivateAutoRenewal(): Response2<Void> {
        return service.reactivateAutoRenewal().also {
            cache.evictAll()
        }
    }

    override fun getSpecialOffer(
        paymentInputEntity: PaymentSpecialOfferInputEntity,
        urlSuccess: String,
        urlCancel: String
    ): Response2<SpecialOffer> {
        return service.getSpecialOffer(paymentInputEntity, urlSuccess, urlCancel)
    }

}
