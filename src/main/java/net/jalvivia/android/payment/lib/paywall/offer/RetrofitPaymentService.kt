/*
 * Implements PaymentService by forwarding each call to a Retrofit-generated GenerateUrlService.
 * The Retrofit instance comes from a supplier lambda that is invoked only when the first request
 * needs the service. The proxy it creates is then reused for every later call.
 */
package net.jalvivia.android.payment.lib.paywall.offer

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.create
import retrofit2.http.Body
import retrofit2.http.POST

internal class RetrofitPaymentService(retrofit: () -> Retrofit) : PaymentService {
    override suspend fun generateUrl(body: PostGenerateUrlBody): Response<PostGenerateUrlResponse> {
        return generateUrlService.generateUrl(body)
    }

    override suspend fun prefetchUrls(body: List<PostGenerateUrlBody>): Response<List<PostPrefetchUrlResponse>> {
        return generateUrlService.prefetchUrls(body)
    }

    /**
     * Kotlin's by lazy is synchronized by default, so concurrent first calls still create a single
     * proxy. Declaring it after the methods is fine because it is read only inside them.
     */
    private val generateUrlService by lazy {
        retrofit().create<GenerateUrlService>()
    }

    interface GenerateUrlService {
        /**
         * Paths are relative and are resolved against the base URL of the supplied Retrofit
         * instance.
         */
        @POST("v0/payment/url")
        suspend fun generateUrl(
            @Body body: PostGenerateUrlBody
        ): Response<PostGenerateUrlResponse>

        /**
         * The batch endpoint takes a JSON array of the same bodies that the single endpoint takes.
         */
        @POST("v0/payment/url/batch")
        suspend fun prefetchUrls(
            @Body body: List<PostGenerateUrlBody>
        ): Response<List<PostPrefetchUrlResponse>>
    }
}
