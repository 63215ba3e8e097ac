/*
 * Fetches the referential lists over HTTP through a Retrofit interface and wraps the outcome in a
 * Response2. The Retrofit instance comes from a supplier. The Service proxy is built from it once,
 * on first use, and the supplier is called again on each request to get converters for the error
 * path. A successful response keeps its code, body and headers. A failed one gets a null body, an
 * XLResultErrors payload when the error body is not declared empty, and a Throwable that marks a
 * 4xx or 5xx code. I/O and runtime failures are rethrown wrapped in XlException.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.RefListApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.referentiallists.JsonReflistsResponse
import api.response.ErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import java.io.IOException

class RetrofitReferentialListsService(private val retrofit: () -> Retrofit) : RefListApi {
    /**
     * Lazy, so the proxy is created from the supplier only on the first access to service and is
     * then reused by every later request.
     */
    private val serviceLazy: Lazy<Service> = lazy {
        retrofit().create(Service::class.java)
    }
    private val service by serviceLazy


    override fun getRefLists(): Response2<JsonReflistsResponse> {
        val retrofit: Retrofit = this.retrofit()
        val service: Service = this.service
        try {
            val raw = service.references.execute()
            return if (raw.isSuccessful) {
                Response2(raw.code(), raw.body(), raw.headers().toMultimap())
            } else {
                val bodyConverter = LoggingConverter(
                    retrofit.responseBodyConverter<JsonReflistsResponse>(JsonReflistsResponse::class.java, arrayOfNulls<Annotation>(0)),
                    ErrorLogger.BodyErrorLogger
                )

                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(
                        XLResultErrors::class.java, arrayOfNulls<Annotation>(0)
                    ),
                    ErrorLogger.NetworkErrorLogger
                )

                // A contentLength of -1 (unknown length) still passes the takeIf, so only an error
                // body declared as empty is left unparsed.
                return Response2(
                    raw.code(), null, raw.headers().toMultimap(),
                    raw.errorBody()
                        ?.takeIf { it.contentLength() != 0L }
                        ?.let { errorConverter.convert(it) },
                    if (raw.code() in 400..499) {
                        Throwable("Client error")
                    } else if (raw.code() in 500..599) {
                        Throwable("Server error")
                    } else null
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    interface Service {
        @get:GET("/referentiallist/references")
        val references: Call<JsonReflistsResponse>
    }
}
