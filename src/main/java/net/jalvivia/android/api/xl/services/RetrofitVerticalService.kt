/*
 * Reads and replaces the vertical visibility settings with a GET and a PUT on one path, each
 * returning a Response2. Both methods share one lazily built Service proxy and follow the same
 * steps. They run the call synchronously, copy the status and headers, decode an XLResultErrors
 * from a non-empty error body on failure, and derive a cause from the status range.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.VerticalVisibilityApi
import api.response.BodyErrorLogger
import api.response.LoggingConverter
import api.response.NetworkErrorLogger
import api.response.Response2
import java.io.IOException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.vertical.JsonVerticalVisibilitiesUpdateBody
import net.jalvivia.android.api.xl.models.vertical.JsonVerticalVisibility
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

class RetrofitVerticalService(
    private val retrofit: () -> Retrofit
) : VerticalVisibilityApi {

    // Retrofit interface
    interface Service {
        /**
         * Retrofit reads the generic List type from this signature, so a success body is decoded
         * element by element into JsonVerticalVisibility.
         */
        @GET("/vertical/visibilities")
        fun getVerticalVisibilities(): Call<List<JsonVerticalVisibility>>

        /**
         * Sends the update as the request body; with a Void reply, a success carries only the
         * status and headers.
         */
        @PUT("/vertical/visibilities")
        fun putVerticalVisibilities(@Body jsonUpdateBody: JsonVerticalVisibilitiesUpdateBody): Call<Void>
    }

    val service: Service by lazy { retrofit.invoke().create(Service::class.java) }

    /**
     * On 2xx the body is the decoded list; on any other status it is null, and callers must read
     * errorBody and cause instead.
     */
    override fun getVerticalVisibilities(): Response2<List<JsonVerticalVisibility>> {
        val retrofit = this.retrofit.invoke()
        // The proxy is read before the try, so a failure while building it on first access is
        // thrown as is rather than as XlException.
        val service = this.service
        try {
            val call = service.getVerticalVisibilities().execute()
            return if (call.isSuccessful) {
                Response2(
                    code = call.code(),
                    body = call.body(),
                    headers = call.headers().toMultimap()
                )
            } else {
                val bodyConverter = retrofit.responseBodyConverter<List<JsonVerticalVisibility>>(List::class.java, arrayOfNulls(0))
                    .let { LoggingConverter(it, BodyErrorLogger) }
                val errorConverter =
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOfNulls(0))
                        .let { LoggingConverter(it, NetworkErrorLogger) }
                // For example, 403 maps to "Client error" and 500 to "Server error"; these are
                // plain Throwables built from the status alone and carry no detail from the error
                // body.
                Response2(
                    code = call.code(),
                    body = null,
                    headers = call.headers().toMultimap(),
                    errorBody = call.errorBody()?.takeIf { it.contentLength() != 0L }?.let {
                        errorConverter.convert(it)
                    },
                    cause = when (call.code()){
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

    override fun putVerticalVisibilities(body: JsonVerticalVisibilitiesUpdateBody): Response2<Void> {
        val retrofit = this.retrofit.invoke()
        try {
            // Here service is read inside the try, so a failure while building the proxy on first
            // access is wrapped in XlException.
            val call = service.putVerticalVisibilities(body).execute()
            return if (call.isSuccessful) {
                Response2(
                    code = call.code(),
                    body = call.body(),
                    headers = call.headers().toMultimap()
                )
            } else {
                val bodyConverter = retrofit.responseBodyConverter<Void>(Void::class.java, arrayOfNulls(0))
                    .let { LoggingConverter(it, BodyErrorLogger) }
                val errorConverter =
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOfNulls(0))
                        .let { LoggingConverter(it, NetworkErrorLogger) }
                // A reported length of 0 skips decoding and leaves errorBody null even though the
                // status failed, so the cause may be the only sign of failure.
                Response2(
                    code = call.code(),
                    body = null,
                    headers = call.headers().toMultimap(),
                    errorBody = call.errorBody()?.takeIf { it.contentLength() != 0L }?.let {
                        errorConverter.convert(it)
                    },
                    cause = when (call.code()){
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
}
