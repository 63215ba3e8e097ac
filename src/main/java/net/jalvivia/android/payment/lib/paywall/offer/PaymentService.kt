package net.jalvivia.android.payment.lib.paywall.offer

import retrofit2.Response

/**
 * Network contract for payment URLs: one request body yields one URL, and a list of bodies yields
 * a list of prefetch entries.
 */
internal interface PaymentService {
    suspend fun generateUrl(
        body: PostGenerateUrlBody
    ): Response<PostGenerateUrlResponse>

    suspend fun prefetchUrls(
        body: List<PostGenerateUrlBody>
    ): Response<List<PostPrefetchUrlResponse>>
}
