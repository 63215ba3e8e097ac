/*
 * Fetches the advertising data with a blocking GET and maps the outcome into Response2. A 2xx
 * returns the parsed JsonAdvertising. Any other code returns a null body, plus a parsed
 * XLResultErrors when the server sent an error body. Exceptions thrown while executing surface as
 * XlException.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.AdvertisingApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.advertising.JsonAdvertising
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import java.io.IOException

class RetrofitAdvertisingService(private val retrofit: () -> Retrofit) : AdvertisingApi {

    override fun getAdvertising(): Response2<JsonAdvertising> {
        val retrofit = retrofit()
        // Reading the lazy property here forces the proxy to be built before the try block, so an
        // exception while creating it is not wrapped in XlException.
        val service = service

        try {
            val retrofit2Response = service
                .getAdvertising()
                .execute()

            return if (retrofit2Response.isSuccessful) {
                Response2(
                    code = retrofit2Response.code(),
                    body = retrofit2Response.body(),
                    headers = retrofit2Response.headers().toMultimap()
                )
            } else {
                val converter = LoggingConverter(
                    retrofit.responseBodyConverter<Any>(JsonAdvertising::class.java, arrayOfNulls(0)),
                    BodyErrorLogger
                )
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOfNulls(0)),
                    NetworkErrorLogger
                )
                // On failure data is always null; codes 400 to 499 give a client error and 500 to
                // 599 a server error, so any other failing code, such as a 3xx, gets a null error.
                Response2(
                    code = retrofit2Response.code(),
                    body = null,
                    headers = retrofit2Response.headers().toMultimap(),
                    errorBody = retrofit2Response.errorBody()?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) },
                    cause = if (retrofit2Response.code() in 400..499) {
                        Throwable("Client error")
                    } else if (retrofit2Response.code() in 500..599) {
                        Throwable("Server error")
                    } else {
                        null
                    }
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }


    /**
     * The proxy is created once, from the Retrofit the supplier returns at that moment. Later
     * calls reuse it even if the supplier would now return a different instance.
     */
    private val service by lazy {
        retrofit().create<Service>(Service::class.java)
    }

    private interface Service {

        /**
         * The absolute path is resolved against the host root of the base URL.
         */
        @GET("/advertising")
        fun getAdvertising(): Call<JsonAdvertising>
    }
}
