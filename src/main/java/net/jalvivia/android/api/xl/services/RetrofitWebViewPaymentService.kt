/*
 * Implements PaymentService over Retrofit. Each public method builds its query map or body, runs
 * the matching call of the inner Service interface synchronously, and turns the Retrofit response
 * into a Response2. A successful response keeps its code, body and headers. A failed one keeps its
 * code and headers, parses a non-empty error body into XLResultErrors, and attaches a throwable
 * chosen by status range. IOException and RuntimeException raised inside the try blocks are
 * rethrown wrapped in XlException. The Retrofit instance comes from a supplier called at the start
 * of each method, while the Service proxy is built once, lazily.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.PaymentService
import api.endpoints.formatBoolean
import api.response.LoggingConverter
import api.response.Response2
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.accounts.arcancellation.ARCancellable
import net.jalvivia.android.api.xl.models.apixl.accounts.arcancellation.Reason
import net.jalvivia.android.api.xl.models.apixl.payment.PaymentUrl
import net.jalvivia.android.api.xl.models.apixl.payment.SpecialOffer
import net.jalvivia.android.api.xl.models.payment.PaymentInputEntity
import net.jalvivia.android.api.xl.models.payment.PaymentSpecialOfferInputEntity
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * retrofit is a supplier, not an instance: each public method invokes it to get response
 * converters, and the lazy block invokes it once more to build the proxy.
 */
class RetrofitWebViewPaymentService(private val retrofit: () -> Retrofit) : PaymentService {

    /**
     * lazy uses the synchronized default, so the proxy is created at most once, even when several
     * threads make the first call together. After that, a different Retrofit from the supplier
     * reaches only the converters, never the proxy.
     */
    private val serviceProvider = lazy {
        retrofit().create(Service::class.java)
    }

    /**
     * Returns the cached proxy, creating it on the first call.
     */
    internal fun getService(): Service {
        return serviceProvider.value
    }

    override fun createPaymentUrl(paymentInputEntity: PaymentInputEntity): Response2<PaymentUrl> {
        // Obtained before the try, so an exception from the supplier itself reaches the caller
        // unwrapped.
        val retrofit = retrofit()
        try {
            // Sent through @QueryMap. googleBillingAvailable is turned into text with toString(),
            // while the cookie flags go through formatBoolean.
            val queries = mapOf(
                "product_type" to paymentInputEntity.productName,
                "url_success" to paymentInputEntity.successUrl,
                "url_cancel" to paymentInputEntity.cancelUrl,
                "code_action" to paymentInputEntity.actionCode,
                "google_billing_available" to paymentInputEntity.googleBillingAvailable.toString(),
                "cookie_policy_advertising" to formatBoolean(paymentInputEntity.cookie_policy_advertising),
                "cookie_policy_analytics" to formatBoolean(paymentInputEntity.cookie_policy_analytics),
                "cookie_policy_source" to paymentInputEntity.cookie_policy_source
            )
            // execute() blocks the calling thread until the response or an IOException arrives, so
            // on Android this must not run on the main thread.
            val response = getService().getPaymentUrl(queries).execute()
            // Retrofit treats codes 200 to 299 as successful; body() is parsed only in that case.
            return if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                LoggingConverter<PaymentUrl>(
                    retrofit.responseBodyConverter(
                        PaymentUrl::class.java,
                        arrayOf()
                    ),
                    BodyErrorLogger
                )
                // Example of the mapping below: a 404 with a 120-byte JSON error body yields
                // parsed XLResultErrors and "Client error". A 503 with an empty body (length 0)
                // yields null errors and "Server error". A 3xx code with a body yields parsed
                // errors and a null throwable.
                val errorConverter = LoggingConverter<XLResultErrors>(
                    retrofit.responseBodyConverter(
                        XLResultErrors::class.java,
                        arrayOf()
                    ),
                    NetworkErrorLogger
                )
                // On failure the body is always null. The error body is parsed only when present
                // and its length is not zero; a length of -1 (unknown) is still parsed. Codes 400
                // to 499 get a "Client error" throwable and 500 to 599 a "Server error" one; other
                // codes get a null throwable.
                Response2(
                        response.code(),
                        null,
                        response.headers().toMultimap(),
                        response.errorBody()?.takeIf { 0L != it.contentLength() }?.let { errorConverter.convert(it) },
                        when (response.code()) {
                            in 400..499 -> Throwable("Client error")
                            in 500..599 -> Throwable("Server error")
                            else -> null
                        }
                )
            }
        } catch (e: IOException) {
            // A network failure in execute() or a failure while reading the body surfaces as
            // XlException wrapping the original.
            throw XlException(e)
        } catch (e: RuntimeException) {
            // RuntimeExceptions raised inside the try, such as conversion failures, also surface
            // to callers as XlException.
            throw XlException(e)
        }
    }

    /**
     * Unlike createPaymentUrl, the success and cancel URLs arrive as separate arguments, and the
     * offer code goes into the path rather than the query.
     */
    override fun getSpecialOffer(paymentSpecialOfferInputEntity: PaymentSpecialOfferInputEntity, urlSuccess: String, urlCancel: String): Response2<SpecialOffer> {
        val retrofit = retrofit()
        try {
            // Mutable because expiration_date is added after the map is built.
            val queries = mutableMapOf(
                    "url_success" to urlSuccess,
                    "url_cancel" to urlCancel,
                    "code_action" to paymentSpecialOfferInputEntity.actionCode,
                    "google_billing_available" to paymentSpecialOfferInputEntity.googleBillingAvailable.toString(),
                    "cookie_policy_advertising" to formatBoolean(paymentSpecialOfferInputEntity.cookiePolicyAdvertising),
                    "cookie_policy_analytics" to formatBoolean(paymentSpecialOfferInputEntity.cookiePolicyAnalytics),
                    "cookie_policy_source" to paymentSpecialOfferInputEntity.cookiePolicySource
            )
            // The expiration date is percent-encoded with URLEncoder before it is stored. If UTF-8
            // were unsupported, the parameter would be left out and the request would still be
            // sent.
            try {
                val encodedExpirationDate = URLEncoder.encode(paymentSpecialOfferInputEntity.expirationDate, "UTF-8")
                queries.put("expiration_date", encodedExpirationDate)
            } catch (e: UnsupportedEncodingException) {
                // Only the stack trace is printed; the caller gets no sign that the parameter is
                // missing.
                e.printStackTrace()
            }

            // specialOfferCode fills the {specialOfferCode} segment of the GET path.
            val response = getService().getSpecialOfferPaymentUrl(paymentSpecialOfferInputEntity.specialOfferCode, queries).execute()

            return if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                LoggingConverter<SpecialOffer>(
                    retrofit.responseBodyConverter(
                        SpecialOffer::class.java,
                        arrayOf()
                    ),
                    BodyErrorLogger
                )
                val errorConverter = LoggingConverter<XLResultErrors>(
                    retrofit.responseBodyConverter(
                        XLResultErrors::class.java,
                        arrayOf()
                    ),
                    NetworkErrorLogger
                )
                // The failure mapping is the same as in createPaymentUrl: null body, errors parsed
                // from a non-empty error body, throwable chosen by status range.
                Response2(
                        response.code(),
                        null,
                        response.headers().toMultimap(),
                        response.errorBody()?.takeIf { 0L != it.contentLength() }?.let { errorConverter.convert(it) },
                        when (response.code()) {
                            in 400..499 -> Throwable("Client error")
                            in 500..599 -> Throwable("Server error")
                            else -> null
                        }
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * The proxy is fetched before the try, so a failure while building it is not wrapped in
     * XlException.
     */
    override fun getARCancellable(): Response2<ARCancellable> {
        val retrofit = retrofit()
        val service = getService()
        try {
            // A GET with no parameters whose body is parsed into ARCancellable.
            val response = service.getARCancellable().execute()
            return if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                LoggingConverter<ARCancellable>(
                    retrofit.responseBodyConverter(
                        ARCancellable::class.java,
                        arrayOf()
                    ),
                    BodyErrorLogger
                )
                val errorConverter = LoggingConverter<XLResultErrors>(
                    retrofit.responseBodyConverter(
                        XLResultErrors::class.java,
                        arrayOf()
                    ),
                    NetworkErrorLogger
                )
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.takeIf { 0L != it.contentLength() }?.let { errorConverter.convert(it) },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * With Void as the body type, Retrofit yields a null body even on success, so only the code
     * and headers carry information.
     */
    override fun reactivateAutoRenewal(): Response2<Void> {
        val retrofit = retrofit()
        val service = getService()
        try {
            // A POST with no request body.
            val response = service.postArCancellationReactivate().execute()
            return if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                LoggingConverter<Void>(
                    retrofit.responseBodyConverter(
                        Void::class.java,
                        arrayOf()
                    ),
                    BodyErrorLogger
                )
                val errorConverter = LoggingConverter<XLResultErrors>(
                    retrofit.responseBodyConverter(
                        XLResultErrors::class.java,
                        arrayOf()
                    ),
                    NetworkErrorLogger
                )
                // Failures are mapped exactly as in the methods above.
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.takeIf { 0L != it.contentLength() }?.let { errorConverter.convert(it) },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * The reason string is wrapped in a Reason object, which Retrofit's configured converter
     * serializes as the request body.
     */
    override fun cancelAutoRenewal(reason: String): Response2<Void> {
        val retrofit = retrofit()
        try {
            val response = getService().postArCancellationCancel(Reason(reason)).execute()
            return if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                LoggingConverter<Void>(
                    retrofit.responseBodyConverter(
                        Void::class.java,
                        arrayOf()
                    ),
                    BodyErrorLogger
                )
                val errorConverter = LoggingConverter<XLResultErrors>(
                    retrofit.responseBodyConverter(
                        XLResultErrors::class.java,
                        arrayOf()
                    ),
                    NetworkErrorLogger
                )
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.takeIf { 0L != it.contentLength() }?.let { errorConverter.convert(it) },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }


    /**
     * Each method maps to one endpoint. Because every path starts with "/", Retrofit resolves it
     * against the host of the base URL and drops any path the base URL has.
     */
    internal interface Service {
        @GET("/payment/url")
        fun getPaymentUrl(@QueryMap params: Map<String, String>): Call<PaymentUrl>

        @GET("/payment/special_offers/{specialOfferCode}")
        fun getSpecialOfferPaymentUrl(@Path("specialOfferCode") specialOfferCode: String, @QueryMap params: Map<String, String>): Call<SpecialOffer>

        @GET("/payment/subscriptions/auto_renewal")
        fun getARCancellable(): Call<ARCancellable>

        @POST("/payment/subscriptions/auto_renewal/reactivate")
        fun postArCancellationReactivate(): Call<Void>

        @POST("/payment/subscriptions/auto_renewal/cancel")
        fun postArCancellationCancel(@Body reason: Reason): Call<Void>
    }

}
