/*
 * Fetches promotions with a synchronous GET and returns an ApiResponse. On a 2xx it carries the
 * decoded body and the headers as a multimap; otherwise it carries a null body, the error body
 * decoded as XLResultErrors and a cause picked by status range. The Retrofit service is created on
 * first use and then reused, but retrofitProvider is called again on each request to obtain the
 * converters. IOException and RuntimeException thrown inside the try become XlException.
 */
package net.jalvivia.android.api.xl.services

import net.jalvivia.android.api.xl.ApiResponse
import net.jalvivia.android.api.xl.ErrorKind
import net.jalvivia.android.api.xl.ResponseConverter
import net.jalvivia.android.api.xl.ResponseKind
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.JsonPromotions
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import java.io.IOException
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET

/** Retrofit-backed [PromotionService] implementation. */
public class RetrofitPromotionsService(
    private val retrofitProvider: () -> Retrofit
) : PromotionService {

    interface Service {
        @GET("/promotions")
        fun getPromotions(): Call<JsonPromotions>
    }

    private val serviceLazy: Lazy<Service> = lazy { retrofitProvider().create(Service::class.java) }
    private val service: Service
        get() = serviceLazy.value

    override fun getPromotions(): ApiResponse<JsonPromotions> {
        val retrofit = retrofitProvider()
        val service: Service = service
        return try {
            val response = service.getPromotions().execute()
            if (response.isSuccessful) {
                ApiResponse(
                    code = response.code(),
                    body = response.body(),
                    headers = response.headers().toMultimap()
                )
            } else {
                val successConverter = ResponseConverter(
                    retrofit.responseBodyConverter<JsonPromotions>(JsonPromotions::class.java, emptyArray()),
                    ResponseKind.JSON
                )
                val api_errorsConverter = ResponseConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, emptyArray()),
                    ErrorKind.API
                )
                // A zero-length error body is treated as missing and is not passed to the
                // converter; a body of unknown length (-1) is still converted. The cause depends
                // on the status: 400 gives "Client error", 502 gives "Server error", and any other
                // non-2xx code, such as 301, gives null.
                ApiResponse(
                    code = response.code(),
                    body = null,
                    headers = response.headers().toMultimap(),
                    errorBody = response.errorBody()
                        ?.let { if (it.contentLength() == 0L) null else it }
                        ?.let { api_errorsConverter.convert(it) },
                    cause = when (response.code()) {
                        in 400..499 -> { Throwable("Client error") }
                        in 500..599 -> { Throwable("Server error") }
                        else -> null
                    }
                )
            }
        } catch (cause: IOException) {
            throw XlException(cause)
        } catch (cause: RuntimeException) {
            // Catches runtime failures from both the request and the error body conversion,
            // because the conversion runs within this try as well.
            throw XlException(cause)
        }
    }
}
