/*
 * Requests a chosen set of rights with a blocking GET and returns a Response2 of JsonRights. The
 * requested names go out as a single comma-joined query parameter. The reply is handled like the
 * other services: body and headers on 2xx, otherwise headers, the parsed XLResultErrors and a
 * Throwable for the status range, with IO and runtime failures rethrown as XlException.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.RightsService
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.members.JsonRights
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.QueryMap
import java.io.IOException

class RetrofitFeatureRightsService (
    private val retrofit: () -> Retrofit
) : RightsService {

    private val serviceLazy = lazy { retrofit().create(Service::class.java) }
    val service: Service
        get() = serviceLazy.value

    override fun getRights(rightsName: List<String>): Response2<JsonRights> {
        val retrofit = this.retrofit()
        return try {
            // Names are joined in list order with commas and no spaces, so ["a", "b"] sends
            // include=a,b. Duplicates are sent as given.
            val retrofitResponse = service.get(mapOf("include" to rightsName.joinToString(","))).execute()
            val httpCode = retrofitResponse.code()
            if (retrofitResponse.isSuccessful) {
                Response2(
                    httpCode,
                    retrofitResponse.body(),
                    retrofitResponse.headers().toMultimap()
                )
            }
            else {
                // the body converter is built, only the error converter is used
                LoggingConverter(
                    retrofit.responseBodyConverter<JsonRights>(JsonRights::class.java, arrayOfNulls(0)),
                    BodyErrorLogger
                )
                // logging network errors
                val xlResultErrorsConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOfNulls(0)),
                    NetworkErrorLogger
                )
                // For example, 429 gives a "Client error" Throwable and 500 gives "Server error".
                // Any other unsuccessful code gives null. A zero-length error body is not parsed.
                Response2(
                    httpCode,
                    null,
                    retrofitResponse.headers().toMultimap(),
                    retrofitResponse.errorBody()
                        ?.takeIf { it.contentLength() != 0L }
                        ?.let { xlResultErrorsConverter.convert(it) },
                    when (retrofitResponse.code()) {
                        in 400..499 -> Throwable(message = "Client error")
                        in 500..599 -> Throwable(message = "Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            // IOException covers failures to connect or read. Both catches keep the cause inside
            // the XlException.
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }


    /**
     * QueryMap lets the caller supply keys at call time. getRights always passes exactly one key,
     * include.
     */
    interface Service {

        /**
         * GET /rights
         */
        @GET("/rights")
        fun get(@QueryMap params: Map<String, String>): Call<JsonRights>
    }

}
