/*
 * Asks the server for cross-sell data for a partner and an optional marketing code, and maps the
 * blocking Retrofit response into a Response2. The query parameters are assembled first and then
 * sent through a proxy that is created lazily, once, from the factory. Each call obtains a
 * Retrofit instance again to decode any error body into XLResultErrors. The status range sets the
 * cause, and IOException or RuntimeException is rethrown as XlException.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.CrossSellApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.crosssell.CrossSell
import okhttp3.ResponseBody
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import retrofit2.Call
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.QueryMap
import java.io.IOException

class RetrofitCrossSellService(
    private val retrofit: () -> Retrofit
) : CrossSellApi {

    interface Service {
        /**
         * Each map entry becomes one query parameter, with its key and value URL-encoded by
         * Retrofit.
         */
        @GET("/cross_sell")
        fun get(@QueryMap statements: LinkedHashMap<String, String>): Call<CrossSell>
    }

    /**
     * The proxy is built on first access and reused afterwards, even if the factory later returns
     * a different Retrofit.
     */
    private val serviceLazy = lazy { retrofit().create(Service::class.java) }
    private val service by serviceLazy

    override fun getCrossSell(partner: String, marketingCode: String?): Response2<CrossSell> {
        // A LinkedHashMap keeps insertion order, so partner always comes before marketing_code in
        // the query string.
        val params = LinkedHashMap<String, String>().apply {
            put("partner", partner)
            // Null and empty codes are both dropped: getCrossSell("p", "") sends only partner=p,
            // while getCrossSell("p", "x") sends partner=p&marketing_code=x.
            marketingCode?.takeIf { it.isNotEmpty() }
                ?.let { put("marketing_code", it) }
        }
        // This runs before the try, so a failure here is not wrapped in XlException.
        val retrofit = this.retrofit()
        return try {
            val resp = service.get(params).execute()
            if (resp.isSuccessful) {
                Response2(
                    code = resp.code(),
                    body = resp.body(),
                    headers = resp.headers().toMultimap()
                )
            } else {
                // The body converter is built but only the errors converter is used
                val bodyConverter: Converter<ResponseBody, CrossSell> =
                    LoggingConverter(
                        delegate = retrofit.responseBodyConverter(CrossSell::class.java, emptyArray()),
                        onError = BodyErrorLogger
                    )
                val errorConverter: Converter<ResponseBody, XLResultErrors> =
                    LoggingConverter(
                        delegate = retrofit.responseBodyConverter(XLResultErrors::class.java, emptyArray()),
                        onError = NetworkErrorLogger
                    )
                // A body of length 0 yields a null errorBody. Otherwise the LoggingConverter
                // around the Retrofit converter decodes it.
                val errors = resp.errorBody()
                    ?.takeIf { body -> body.contentLength() != 0L }
                    ?.let { errorConverter.convert(it) }

                // Only 400–499 and 500–599 produce a throwable. Other failing codes leave
                // errorThrowable null.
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
            // Network failures and I/O errors while reading the error body surface to the caller
            // as XlException.
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

}
