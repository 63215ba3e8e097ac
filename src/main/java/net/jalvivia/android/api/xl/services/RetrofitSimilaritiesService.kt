/*
 * Fetches the similarities for one id over Retrofit and wraps the outcome in an XlResponse rather
 * than letting HTTP failures surface. A success carries the status, parsed body and headers. A
 * non-success status carries a null body, the errors parsed from the error body through a logging
 * converter, and a cause chosen from the status range. IOException and RuntimeException thrown
 * during the call or conversion are rethrown wrapped in XlException, so callers get either an
 * XlResponse or that exception.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.SimilaritiesApi
import java.io.IOException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.similarities.Similarities
import api.response.ErrorLogger
import api.response.LoggingConverter
import api.response.XlResponse
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.create
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Retrofit factory is invoked once to build the lazy service and again on every
 * getSimilarities call to reach the response converters.
 */
class RetrofitSimilaritiesService(
    private val retrofit: () -> Retrofit
) : SimilaritiesApi {

    private val service by lazy { retrofit().create<Service>() }

    override fun getSimilarities(aboId: String): XlResponse<Similarities> {
        // The factory runs outside the try, so an exception it throws reaches the caller
        // unwrapped.
        val retrofit = this.retrofit()

        return try {
            // The call runs synchronously on the calling thread and always sends with_labels=1, so
            // for id "a1" the request is GET /similarities/a1?with_labels=1.
            val response = service.fetch(aboId, 1).execute()
            if (response.isSuccessful) {
                XlResponse(response.code(), response.body(), response.headers().toMultimap())
            } else {
                val bodyConverter = LoggingConverter(retrofit.responseBodyConverter<Similarities>(Similarities::class.java, emptyArray()), ErrorLogger.BodyErrorLogger)
                val converter = LoggingConverter(retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, emptyArray()), ErrorLogger.NetworkErrorLogger)

                val code = response.code()
                val headers = response.headers().toMultimap()
                // An empty error body yields no errors
                val errors = response.errorBody()?.takeIf { it.contentLength() != 0L }?.let { converter.convert(it) }
                // Codes 400 to 499 get a client cause and 500 to 599 get a server cause. Any other
                // non-success code, such as a 3xx, leaves the cause null.
                val cause = when (response.code()) {
                    in 400..499 -> Throwable("Client error")
                    in 500..599 -> Throwable("Server error")
                    else -> null
                }
                XlResponse<Similarities>(code, null, headers, errors, cause)
            }
        } catch (ex: IOException) {
            throw XlException(ex)
        } catch (ex: RuntimeException) {
            throw XlException(ex)
        }

    }

    private interface Service {
        @GET("/similarities/{aboId}")
        fun fetch(@Path("aboId") aboId: String, @Query("with_labels") with_labels: Int): Call<Similarities>
    }

}
