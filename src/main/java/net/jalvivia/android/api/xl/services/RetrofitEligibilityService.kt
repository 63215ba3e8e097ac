/*
 * Fetches the eligibility catalog with a blocking GET and returns the reply as a Response2 of
 * JsonCatalog. Success and error handling match the other services here: body and headers on 2xx,
 * otherwise headers, the parsed XLResultErrors and a Throwable for the status range.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.EligibilityService
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.eligibility.JsonCatalog
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import java.io.IOException

class RetrofitEligibilityService(private val retrofit: () -> Retrofit) : EligibilityService {

    /**
     * The proxy is built on the first read of service and then reused, so a Retrofit that the
     * factory returns later never changes its base URL or call setup.
     */
    private val serviceLazy = lazy { retrofit().create(Service::class.java) }
    val service: Service
        get() = serviceLazy.value

    override fun getEligibility(): Response2<JsonCatalog> {
        val retrofit = this.retrofit()
        // This read happens before the try. An exception from the first lazy creation of the
        // proxy, like one from the factory call above, is therefore thrown as-is.
        val service = this.service
        return try {
            val resp = service.get().execute()
            val httpCode = resp.code()
            if (resp.isSuccessful) {
                Response2(
                    httpCode,
                    resp.body(),
                    resp.headers().toMultimap()
                )
            }
            else {
                // the body converter is built, only the error converter is used
                LoggingConverter(
                    retrofit.responseBodyConverter<JsonCatalog>(JsonCatalog::class.java, arrayOfNulls(0)),
                    BodyErrorLogger
                )
                // logging network errors
                val xlResultErrorsConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOfNulls(0)),
                    NetworkErrorLogger
                )
                // For example, 401 gives "Client error" and 502 gives "Server error". An empty
                // error body gives null instead of parsed errors.
                Response2(
                    httpCode,
                    null,
                    resp.headers().toMultimap(),
                    resp.errorBody()
                        ?.takeIf { it.contentLength() != 0L }
                        ?.let { xlResultErrorsConverter.convert(it) },
                    when (resp.code()) {
                        in 400..499 -> Throwable(message = "Client error")
                        in 500..599 -> Throwable(message = "Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            // Both catches rewrap, so failures raised inside the try reach callers only as
            // XlException.
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    interface Service {
        /**
         * The leading slash makes the path absolute, so it resolves against the host of the base
         * URL and drops any path the base URL has.
         */
        @GET("/catalog/eligibility")
        fun get(): Call<JsonCatalog>
    }

}
