/*
 * Loads the sections of the date area with a blocking GET and maps the outcome into a Response2.
 * The first call creates the Retrofit proxy from the factory and keeps it. Each call also fetches
 * a Retrofit instance for decoding error bodies. A success copies the code, body and headers. A
 * failure carries the decoded XLResultErrors and a cause chosen by status range, and I/O or
 * runtime exceptions become XlException.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.DateSectionsApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.JsonDateAreaSections
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import okhttp3.ResponseBody
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import retrofit2.Call
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.GET
import java.io.IOException

class RetrofitDateAreaService(
    private val retrofit: () -> Retrofit
) : DateSectionsApi {

    interface Service {
        /**
         * The endpoint takes no parameters, and the leading slash resolves it from the host root
         * of the base URL.
         */
        @GET("/date/sections")
        fun getSections(): Call<JsonDateAreaSections>
    }

    /**
     * Synchronized lazy initialization, so concurrent first calls still share one proxy.
     */
    private val serviceLazy = lazy {
        retrofit().create(Service::class.java)
    }

    private val service by serviceLazy

    override fun getSections(): Response2<JsonDateAreaSections> {
        // Obtained outside the try, so failures of the factory propagate unwrapped.
        val retrofit = this.retrofit()
        return try {
            // Blocks the calling thread for the whole round trip.
            val resp = service.getSections().execute()
            if (resp.isSuccessful) {
                Response2(
                    code = resp.code(),
                    body = resp.body(),
                    headers = resp.headers().toMultimap()
                )
            } else {

                // The body converter is built but only the errors converter is used
                val bodyConverter: Converter<ResponseBody, JsonDateAreaSections> =
                    LoggingConverter(
                        delegate = retrofit.responseBodyConverter(JsonDateAreaSections::class.java, emptyArray()),
                        onError = BodyErrorLogger
                    )

                val errorConverter: Converter<ResponseBody, XLResultErrors> =
                    LoggingConverter(
                        delegate = retrofit.responseBodyConverter(XLResultErrors::class.java, emptyArray()),
                        onError = NetworkErrorLogger
                    )

                // A contentLength of 0 skips conversion and gives a null errorBody. A nonzero or
                // unknown length is decoded through LoggingConverter.
                val errors = resp.errorBody()
                    ?.takeIf { body -> body.contentLength() != 0L }
                    ?.let { errorConverter.convert(it) }

                // Only the 400–499 and 500–599 ranges set errorThrowable. Any other unsuccessful
                // code leaves it null.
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
            // Wraps I/O failures from execute or from error decoding. The next branch wraps
            // runtime failures, and Errors pass through.
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }
}
