/*
 * Sends a gender change request as a POST body and reports the outcome as a Response2 without a
 * payload. The request object is serialized by Retrofit's request converter and sent synchronously
 * through a proxy that is created once, lazily. On failure, a Retrofit instance fetched per call
 * decodes the error body into XLResultErrors, and the status range selects the cause. I/O and
 * runtime exceptions are rethrown as XlException.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.GenderChangeApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.model.JsonGenderChange
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import okhttp3.ResponseBody
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import retrofit2.Call
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import java.io.IOException

class RetrofitCustomerCareService(

    private val retrofit: () -> Retrofit

) : GenderChangeApi {

    interface Service {

        /**
         * The response type Void means any success body is discarded, so only the status code and
         * headers carry information.
         */
        @POST("/customer_care/gender_change")
        fun postGenderChangeRequest(@Body jsonGenderChange: JsonGenderChange): Call<Void>
    }

    /**
     * Created at most once, thread-safely, on the first request.
     */
    private val serviceLazy = lazy {
        retrofit().create(Service::class.java)
    }

    private val service by serviceLazy

    override fun postGenderChangeRequest(jsonGenderChange: JsonGenderChange): Response2<Void> {
        // The factory is invoked on every request, outside the try, so its exceptions are not
        // wrapped.
        val retrofit = this.retrofit()

        return try {
            // jsonGenderChange is serialized by the request body converter of the Retrofit that
            // built the proxy. A serialization failure lands in the catch blocks below.
            val resp = service.postGenderChangeRequest(jsonGenderChange).execute()
            if (resp.isSuccessful) {
                // Retrofit's built-in Void converter returns null, so body is null even on
                // success.
                Response2(
                    code = resp.code(),
                    body = resp.body(),
                    headers = resp.headers().toMultimap()
                )
            } else {

                // The body converter is built but only the errors converter is used
                val bodyConverter: Converter<ResponseBody, Void> =
                    LoggingConverter(
                        delegate = retrofit.responseBodyConverter(Void::class.java, emptyArray()),
                        onError = BodyErrorLogger
                    )

                val errorConverter: Converter<ResponseBody, XLResultErrors> =
                    LoggingConverter(
                        delegate = retrofit.responseBodyConverter(XLResultErrors::class.java, emptyArray()),
                        onError = NetworkErrorLogger
                    )

                // Skips decoding when the server sends a body of length 0, which leaves errorBody
                // null.
                val errors = resp.errorBody()
                    ?.takeIf { body -> body.contentLength() != 0L }
                    ?.let { errorConverter.convert(it) }

                // For example, 404 gives "Client error", 503 gives "Server error", and any other
                // unsuccessful code gives a null throwable.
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
            // Wraps I/O failures from the call or from decoding the error body. The
            // RuntimeException branch below does the same for unchecked failures.
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }
}
