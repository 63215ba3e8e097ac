/*
 * Fetches the feature set of one member's inbox threads with a blocking Retrofit call and wraps
 * the outcome in a Response2. The Retrofit factory is called once to build the cached Service
 * proxy, and again on each request to supply the converter that parses an error body into
 * XLResultErrors. A 2xx reply yields the body and headers. Other statuses yield a null body, the
 * parsed errors and a cause picked by status range, and I/O or runtime failures leave as
 * XlException.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.FeaturesService
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import java.io.IOException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.available.features.JsonFeatures
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * API access to the features endpoint of inbox threads
 */
class RetrofitInboxFeaturesService(
    private val retrofit: () -> Retrofit
) : FeaturesService {

    /**
     * Kotlin's lazy is synchronized by default, so the proxy is built at most once; if create
     * throws, nothing is cached and the next access tries again.
     */
    private val serviceLazy =  lazy {retrofit().create(Service::class.java) }
    private val retrofitService:  Service
        get() = serviceLazy.value


    /**
     * @param aboId the member id used in the request path
     */
    override fun getFeatures(
        aboId: String
    ): Response2<JsonFeatures> {
        // This call comes before the try, so anything the factory throws reaches the caller
        // unwrapped.
        val retrofit: Retrofit = this.retrofit()
        return try {
            retrofitService.getFeatures(aboId).execute().let {
                if (it.isSuccessful) {
                    // isSuccessful holds for 200 to 299, and the body can still be null, as with a
                    // 204 reply.
                    Response2(it.code(), it.body(), it.headers().toMultimap())
                } else {
                    val bodyConverter = LoggingConverter<JsonFeatures>(
                        retrofit.responseBodyConverter(JsonFeatures::class.java, arrayOfNulls(0)),
                        BodyErrorLogger
                    )
                    val errorsConverter = LoggingConverter<XLResultErrors>(
                        retrofit.responseBodyConverter(XLResultErrors::class.java, arrayOfNulls(
                            0
                        )),  NetworkErrorLogger)
                    // an empty error body is treated as no errors
                    val errors: XLResultErrors? = it.errorBody()
                        ?.takeIf { body -> body.contentLength() != 0L }
                        ?.let { body -> errorsConverter.convert(body) }
                    var cause: Throwable? = null
                    // A 4xx code gets a "Client error" cause, and a 5xx code gets "Server error".
                    // Other failing codes return with a null cause.
                    if (400 <= it.code() && it.code() < 500) {
                        cause = Throwable("Client error")
                    } else if (500 <= it.code() && it.code() < 600) {
                        cause = Throwable("Server error")
                    }
                    Response2(
                        it.code(),
                        null,
                        it.headers().toMultimap(),
                        errors,
                        cause
                    )
                }
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e2: RuntimeException) {
            throw XlException(e2)
        }
    }




    interface Service {

        /**
         * Retrofit URL-encodes the path value, so an id "a/b" is sent as "a%2Fb".
         */
        @GET("/inbox/threads/{memberId}/features")
        fun getFeatures(
            @Path("memberId") aboId: String
        ): Call<JsonFeatures>

    }


}
