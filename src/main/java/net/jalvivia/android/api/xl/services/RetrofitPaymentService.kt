/*
 * Sends a receipt request to the payment endpoint as one blocking Retrofit POST and repacks the
 * reply as a Response2. The lazily built Service proxy keeps the first Retrofit the provider
 * yields. postReceipt fetches the provider again for the XLResultErrors converter used on non-2xx
 * replies, and wraps IOException and RuntimeException in XlException.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.ReceiptApi
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.payment.ReceiptRequest
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import java.io.IOException

class RetrofitPaymentService(private val retrofitProvider: () -> Retrofit) : ReceiptApi {

    private val serviceLazy: Lazy<Service> = lazy {
        retrofitProvider().create(Service::class.java)
    }

    private val service
        get() = serviceLazy.value

    /**
     * Blocks until the reply arrives. As the call is typed Void, Retrofit gives a null body, so a
     * success carries only code and headers.
     */
    override fun postReceipt(request: ReceiptRequest): Response2<Void> {
        val retrofit: Retrofit = retrofitProvider()
        return try {
            val r = service.post(request).execute()
            if (r.isSuccessful) {
                Response2(r.code(), r.body(), r.headers().toMultimap())
            } else {
                // The body converter is built but its result is not used
                LoggingConverter(
                    retrofit.responseBodyConverter<Void>(Void::class.java, arrayOf<Annotation>()),
                    BodyErrorLogger
                )
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOf<Annotation>()),
                    NetworkErrorLogger
                )
                // The error body is converted only when its length is not 0. Only 400 to 499 and
                // 500 to 599 get a Throwable; other failure codes get null.
                Response2(
                    r.code(),
                    null,
                    r.headers().toMultimap(),
                    r.errorBody()
                        ?.takeIf { body -> body.contentLength() != 0L }
                        ?.let { body -> errorConverter.convert(body) },
                    when (r.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (error: IOException) {
            // Covers failed or timed-out exchanges and read failures in the error converter. The
            // next catch handles runtime failures the same way.
            throw XlException(error)
        } catch (others: RuntimeException) {
            throw XlException(others)
        }
    }

    /**
     * The leading slash resolves the path from the host root of the base URL, ignoring any path
     * the base URL has.
     */
    interface Service {
        @POST("/payment/receipts/google")
        fun post(@Body request: ReceiptRequest): Call<Void>
    }
}
