/*
 * Reads the GALBEZA quotas through one blocking Retrofit GET and maps the response into a
 * Response2. The Response2 holds the code, the headers, the typed body on 2xx and otherwise an
 * XLResultErrors error body. Network and runtime failures during the call are rethrown as
 * XlException, while HTTP error statuses are returned, not thrown.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.GalbeZaQuotaApi
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import java.io.IOException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.galbeza.JsonGalbeZaQuotas
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

class RetrofitQuotasService(
    private val retrofit: () -> Retrofit
) : GalbeZaQuotaApi {

    /**
     * The proxy is built once, on first use, from the first Retrofit the factory returns; Kotlin's
     * default lazy is synchronized.
     */
    private val serviceLazy = lazy { retrofit().create(Service::class.java) }

    private val service by serviceLazy

    override fun getQuotas(): Response2<JsonGalbeZaQuotas> {
        // This runs before the try, so a failure in the factory is not wrapped in XlException.
        val retrofit = this.retrofit()
        return try {
            // The quota type is fixed to "GALBEZA" and substituted into the {type} path
            // segment. The call runs synchronously on the calling thread.
            val response = service.get("GALBEZA").execute()

            // A 429, for example, gives a null body and the cause "Client error". Its errorBody is
            // parsed only if the server sent a body not declared empty.
            Response2<JsonGalbeZaQuotas>(
                code = response.code(),
                body = if (response.isSuccessful) response.body() else null,
                headers = response.headers().toMultimap(),
                errorBody = if (!response.isSuccessful) {
                    // converter for the response type is built but not used
                    LoggingConverter(
                        retrofit.responseBodyConverter<JsonGalbeZaQuotas>(
                            JsonGalbeZaQuotas::class.java,
                            arrayOf()
                        ),
                        BodyErrorLogger
                    )
                    val errorConverter =
                        LoggingConverter(
                            retrofit.responseBodyConverter<XLResultErrors>(
                                XLResultErrors::class.java,
                                arrayOf()
                            ),
                            NetworkErrorLogger
                        )
                    // A contentLength() of -1, meaning unknown length, still passes this check and
                    // is converted.
                    response.errorBody()?.takeIf { it.contentLength() != 0L }?.let { body ->
                        errorConverter.convert(body)
                    }
                } else {
                    null
                },
                cause = when (response.code()) {
                    in 400..499 -> Throwable("Client error")
                    in 500..599 -> Throwable("Server error")
                    else -> null
                }
            )
        } catch (exc: IOException) {
            throw XlException(exc)
        } catch (exc: RuntimeException) {
            throw XlException(exc)
        }
    }

    interface Service {
        /**
         * The leading slash resolves the path from the host root of the base URL.
         */
        @GET("/quotas/{type}")
        fun get(@Path("type") type: String): Call<JsonGalbeZaQuotas>
    }
}
