/*
 * Reads and updates call interests over HTTP with blocking Retrofit calls, and maps every
 * completed response onto Response2. Any IOException or RuntimeException raised on the way is
 * rethrown as XlException. The Service proxy is built lazily from the first Retrofit that
 * retrofitProvider returns. Each method also asks the provider for a Retrofit again and takes its
 * error-body converters from that instance. A success keeps code, body and headers. A failure
 * keeps code and headers, adds an XLResultErrors body when one is sent, and adds a Throwable
 * picked by status range.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.CallInterestsApi
import api.response.BodyErrorLogger
import api.response.LoggingConverter
import api.response.NetworkErrorLogger
import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.callinterests.CallInterests
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.PATCH
import java.io.IOException

class RetrofitCallInterestsService(
        private val retrofitProvider: () -> Retrofit
) : CallInterestsApi {

    /**
     * Created once, on first access; Retrofit instances the provider returns later never replace
     * this proxy.
     */
    private val service by lazy { retrofitProvider().create(Service::class.java) }

    /**
     * Retrofit generates the implementation from these annotations. The leading slash makes each
     * path absolute, so it replaces any path in the base URL and keeps only its host.
     */
    interface Service {

        @GET("/interests")
        fun get() : Call<CallInterests>

        /**
         * Sends the whole CallInterests as the request body; the reply is typed Void, so no
         * response body is parsed.
         */
        @PATCH("/interests")
        fun patch(@retrofit2.http.Body jsonCallInterestsConfiguration : CallInterests) : Call<Void>

    }

    override fun getCallInterests(): Response2<CallInterests> =
        with (retrofitProvider()) {
            val callProvider: () -> Call<CallInterests> = service::get
            try {
                // execute() runs on the calling thread and blocks until a response or a failure
                // arrives.
                val r: retrofit2.Response<CallInterests> = callProvider().execute()
                // isSuccessful is true only for codes 200 to 299.
                if (r.isSuccessful) Response2(
                    r.code(),
                    r.body(),
                    r.headers().toMultimap()
                )
                else {
                    // the body converter is built but not used for error responses
                    LoggingConverter(responseBodyConverter<CallInterests>(CallInterests::class.java, emptyArray<Annotation>()), BodyErrorLogger)
                    val errorConverter = LoggingConverter(responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, emptyArray<Annotation>()), NetworkErrorLogger)
                    // Example: 404 gives Throwable("Client error") and 503 gives Throwable("Server
                    // error"). A non-2xx code outside 400 to 599, such as 304, gives null. An
                    // error body of length 0 becomes null, while an unknown length of -1 still
                    // goes to the converter.
                    @Suppress("DEPRECATION") Response2(
                        r.code(),
                        null,
                        r.headers().toMultimap(),
                        r.errorBody()?.takeIf { it.contentLength() != 0L }?.let {
                            errorConverter.convert(it)
                        },
                        when (r.code()) {
                            in 400..499 -> Throwable("Client error")
                            in 500..599 -> Throwable("Server error")
                            else -> null
                        }
                    )
                }
            } catch (e: IOException) {
                // Connection and read failures reach callers as XlException, and so do
                // IOExceptions thrown while parsing the error body.
                throw XlException(e)
            } catch (re: java.lang.RuntimeException) {
                throw XlException(re)
            }
        }

    override fun updateCallInterests(callInterests: CallInterests): Response2<Void> =
        with (retrofitProvider()) {
            try {
                // Same mapping as getCallInterests, but the PATCH call is made directly on service
                // rather than through a call provider.
                val r = service.patch(callInterests).execute()
                if (r.isSuccessful) Response2(
                    r.code(),
                    r.body(),
                    r.headers().toMultimap()
                )
                else {
                    // the body converter is built but not used for error responses
                    LoggingConverter(responseBodyConverter<Void>(Void::class.java, emptyArray<Annotation>()), BodyErrorLogger)
                    val errorConverter = LoggingConverter(responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, emptyArray<Annotation>()), NetworkErrorLogger)
                    @Suppress("DEPRECATION") Response2(
                        r.code(),
                        null,
                        r.headers().toMultimap(),
                        r.errorBody()?.takeIf { it.contentLength() != 0L }?.let {
                            errorConverter.convert(it)
                        },
                        when (r.code()) {
                            in 400..499 -> Throwable("Client error")
                            in 500..599 -> Throwable("Server error")
                            else -> null
                        }
                    )
                }
            } catch (e: IOException) {
                throw XlException(e)
            } catch (re: java.lang.RuntimeException) {
                throw XlException(re)
            }
        }

}
