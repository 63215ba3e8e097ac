/*
 * Fetches the rights of one inbox thread over HTTP on the calling thread and turns the Retrofit
 * response into a Response2. The Retrofit proxy is built once, on first use, from the supplied
 * factory. Each getRights call asks the factory again for the instance whose converters decode
 * error bodies. A success copies the code, body and headers. A failure adds the decoded error list
 * and a cause chosen by status range, and transport or runtime failures leave as XlException.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.ConversationRightsApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.rights.JsonRightsResponse
import okhttp3.ResponseBody
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import retrofit2.Call
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path
import java.io.IOException

class RetrofitConversationRightsService(
    private val retrofit: () -> Retrofit
) : ConversationRightsApi {

    /**
     * Retrofit contract for the proxy: the leading slash resolves the path from the root of the
     * base URL's host, and aboId is URL-encoded into its path segment.
     */
    interface Service {

        @GET("/inbox/thread/{aboId}/rights")
        fun get(@Path("aboId") aboId: String): Call<JsonRightsResponse>

    }

    /**
     * lazy runs in synchronized mode, so the proxy is created at most once, from the first
     * Retrofit the factory returns.
     */
    private val serviceLazy = lazy {
        retrofit().create(Service::class.java)
    }

    private val service by serviceLazy

    override fun getRights(aboId: String): Response2<JsonRightsResponse> {
        // This call sits outside the try, so an exception from the factory reaches the caller
        // unwrapped.
        val retrofit = this.retrofit()
        return try {
            // execute blocks the calling thread until the response or a failure arrives.
            val resp = service.get(aboId).execute()
            if (resp.isSuccessful) {
                Response2(
                    code = resp.code(),
                    body = resp.body(),
                    headers = resp.headers().toMultimap()
                )
            } else {
                // The body converter is built but only the errors converter is used
                val bodyConverter: Converter<ResponseBody, JsonRightsResponse> =
                    LoggingConverter(
                        delegate = retrofit.responseBodyConverter(JsonRightsResponse::class.java, emptyArray()),
                        onError = BodyErrorLogger
                    )
                val errorConverter: Converter<ResponseBody, XLResultErrors> =
                    LoggingConverter(
                        delegate = retrofit.responseBodyConverter(XLResultErrors::class.java, emptyArray()),
                        onError = NetworkErrorLogger
                    )
                // An error body with contentLength 0 gives a null errorBody. An unknown length of
                // -1 still goes to the converter.
                val errors = resp.errorBody()
                    ?.takeIf { body -> body.contentLength() != 0L }
                    ?.let { errorConverter.convert(it) }

                // Codes 400–499 get a "Client error" throwable and 500–599 get "Server error".
                // Any other unsuccessful code gives a null throwable.
                Response2(
                    code = resp.code(),
                    body = null,
                    headers = resp.headers().toMultimap(),
                    errorBody = errors,
                    cause = when (resp.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            // I/O failures, from execute or from decoding the error body, are rethrown as
            // XlException, so callers handle one exception type.
            throw XlException(e)
        } catch (e: RuntimeException) {
            // Runtime failures, such as a converter throwing, are wrapped the same way. Errors are
            // not caught.
            throw XlException(e)
        }
    }
}
