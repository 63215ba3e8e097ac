/*
 * Calls the marketing-code tracking endpoint in one of two ways, from three campaign fields or
 * from an install referrer, and turns the synchronous Retrofit result into a Response2. Both
 * public methods share one lazily built Retrofit proxy. Each call also fetches a Retrofit from the
 * supplier to build converters for failing responses. Exceptions thrown while executing leave as
 * XlException, while HTTP failures come back as a Response2 with a null body.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.MarketingCodeApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.acquisition.MarketingCodeResponse
import net.jalvivia.android.api.xl.models.apixl.acquisition.MarketingEntity
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.io.IOException

class RetrofitAcquisitionService(private val retrofit: () -> Retrofit) : MarketingCodeApi {

    /**
     * Sends the three campaign fields as query parameters on a GET.
     */
    override fun getMarketingCodeForCampaign(marketingEntity: MarketingEntity): Response2<MarketingCodeResponse> {
        // The keys become query parameter names; mapOf keeps insertion order, so campaign
        // "spring", creative "a" and ad group "b" are sent as
        // campaign=spring&creative=a&ad_group=b.
        val body = mapOf(
            "campaign" to marketingEntity.campaign,
            "creative" to marketingEntity.creative,
            "ad_group" to marketingEntity.adGroup
        )
        val retrofit = retrofit()

        // Any IOException or RuntimeException from executing or converting the call is rethrown
        // wrapped in XlException, so callers handle one exception type.
        try {
            val retrofit2Response = service
                .getMarketingCode(body)
                .execute()

            // isSuccessful means a code from 200 to 299, and body() can still be null there, for
            // example on a 204.
            return if (retrofit2Response.isSuccessful) {
                Response2(
                    code = retrofit2Response.code(),
                    body = retrofit2Response.body(),
                    headers = retrofit2Response.headers().toMultimap()
                )
            } else {
                val converter = LoggingConverter(
                    retrofit.responseBodyConverter<Any>(MarketingCodeResponse::class.java, arrayOfNulls(0)),
                    BodyErrorLogger
                )
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOfNulls(0)),
                    NetworkErrorLogger
                )
                // The error body is parsed as XLResultErrors only when present and not declared
                // empty, and an unknown length (-1) is still converted. The cause is "Client
                // error" for 404 and "Server error" for 503.
                Response2(
                    code = retrofit2Response.code(),
                    body = null,
                    headers = retrofit2Response.headers().toMultimap(),
                    errorBody = retrofit2Response.errorBody()?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) },
                    cause = if (retrofit2Response.code() in 400..499) {
                        Throwable("Client error")
                    } else if (retrofit2Response.code() in 500..599) {
                        Throwable("Server error")
                    } else {
                        null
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
     * Follows the same flow as the campaign variant, but sends the referrer as the single
     * install_referrer query parameter, which Retrofit URL-encodes.
     */
    override fun getMarketingCode(installReferrer: String): Response2<MarketingCodeResponse> {
        val retrofit = retrofit()

        try {
            val retrofit2Response = service
                .getMarketingCode(installReferrer)
                .execute()

            return if (retrofit2Response.isSuccessful) {
                Response2(
                    code = retrofit2Response.code(),
                    body = retrofit2Response.body(),
                    headers = retrofit2Response.headers().toMultimap()
                )
            } else {
                val converter = LoggingConverter(
                    retrofit.responseBodyConverter<Any>(MarketingCodeResponse::class.java, arrayOfNulls(0)),
                    BodyErrorLogger
                )
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOfNulls(0)),
                    NetworkErrorLogger
                )
                Response2(
                    code = retrofit2Response.code(),
                    body = null,
                    headers = retrofit2Response.headers().toMultimap(),
                    errorBody = retrofit2Response.errorBody()?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) },
                    cause = if (retrofit2Response.code() in 400..499) {
                        Throwable("Client error")
                    } else if (retrofit2Response.code() in 500..599) {
                        Throwable("Server error")
                    } else {
                        null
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
     * lazy initialises once under Kotlin's default synchronized mode, so the proxy uses whichever
     * Retrofit the supplier returned the first time service was read.
     */
    private val service by lazy {
        retrofit().create<Service>(Service::class.java)
    }

    private interface Service {

        /**
         * The leading slash makes Retrofit resolve this path against the host root of the base
         * URL, dropping any path segments the base URL has.
         */
        @GET("/tracking/marketing_code")
        fun getMarketingCode(@QueryMap body: Map<String, String>): Call<MarketingCodeResponse>

        /**
         * Retrofit tells this overload apart from the one above by parameter type, so the argument
         * passed picks the query shape.
         */
        @GET("/tracking/marketing_code")
        fun getMarketingCode(@Query("install_referrer") installReferrer: String): Call<MarketingCodeResponse>
    }
}
