/*
 * Looks up the customer-care FAQ link for an app version with a blocking GET and returns a
 * Response2 of Faq. The proxy is created lazily once, while converters come from a fresh factory
 * call on each request. Non-2xx replies carry the headers, the error body parsed as XLResultErrors
 * and a status-range Throwable. IO and runtime failures inside the try become XlException.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.FaqApi
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.welvavo.Faq
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.QueryMap
import java.io.IOException

class RetrofitWelvavoService(private val retrofit: () -> Retrofit) : FaqApi {

    private val serviceLazy = lazy { retrofit().create(Service::class.java) }
    val service: Service
        get() = serviceLazy.value

    override fun getFaqLink(appVersion: String?): Response2<Faq> {
        val retrofit = this.retrofit()
        return try {
            // A null appVersion is sent as the literal "no-version", so the query always carries
            // an appVersion key. For example, null becomes appVersion=no-version.
            val retropitResponse = service.get(mapOf("appVersion" to (appVersion ?: "no-version"))).execute()
            val httpCode = retropitResponse.code()
            if (retropitResponse.isSuccessful) {
                Response2(
                    httpCode,
                    retropitResponse.body(),
                    retropitResponse.headers().toMultimap()
                )
            }
            else {
                // the body converter is built, only the error converter is used
                LoggingConverter(
                    retrofit.responseBodyConverter<Faq>(Faq::class.java, arrayOfNulls(0)),
                    BodyErrorLogger
                )
                // logging network errors
                val xlResultErrorsConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOfNulls(0)),
                    NetworkErrorLogger
                )
                // For example, 403 gives "Client error" and 504 gives "Server error". A reply
                // outside both ranges gives a null Throwable. An error body of length 0 is not
                // parsed.
                Response2(
                    httpCode,
                    null,
                    retropitResponse.headers().toMultimap(),
                    retropitResponse.errorBody()
                        ?.takeIf { it.contentLength() != 0L }
                        ?.let { xlResultErrorsConverter.convert(it) },
                    when (retropitResponse.code()) {
                        in 400..499 -> Throwable(message = "Client error")
                        in 500..599 -> Throwable(message = "Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            // Failures thrown by the error converter during convert are caught here too, as long
            // as they are runtime or IO exceptions.
            throw XlException(e)
        }
    }


    /**
     * The path is absolute, so it ignores any path segment in the Retrofit base URL.
     */
    interface Service {

        /**
         * GET /customer_care/faq_link
         */
        @GET("/customer_care/faq_link")
        fun get(@QueryMap params: Map<String, String>): Call<Faq>
    }

}
