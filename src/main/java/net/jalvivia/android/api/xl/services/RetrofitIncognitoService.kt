/*
 * Reads and updates incognito settings through three blocking Retrofit calls and turns each reply
 * into a Response2. All three methods share one lazily built Service proxy and take the same path.
 * Each executes the call and returns body and headers on a 2xx status. Otherwise it parses any
 * non-empty error body into XLResultErrors, using a converter from the Retrofit instance the
 * factory returns for that request, and attaches a cause chosen by status range. IOException and
 * RuntimeException raised inside the try are rethrown as XlException, so callers see one exception
 * type.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.IncognitoService
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import java.io.IOException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.incognito.JsonIncognitoList
import net.jalvivia.android.api.xl.models.incognito.JsonIncognitoResult
import net.jalvivia.android.api.xl.models.incognito.UpdateIncognitoBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * Every request goes through retrofitService, so all three endpoints use the Retrofit instance the
 * factory returned the first time.
 */
class RetrofitIncognitoService(
    private val retrofit: () -> Retrofit
) : IncognitoService {

    /**
     * The factory runs for the proxy only on the first use of retrofitService; later requests
     * reuse that proxy but still call the factory themselves for converters.
     */
    private val serviceLazy =  lazy {retrofit().create(Service::class.java) }
    private val retrofitService:  Service
        get() = serviceLazy.value

    override fun getList(): Response2<JsonIncognitoList> {
        val retrofit: Retrofit = this.retrofit()
        // Reading the lazy property here, before the try, means a failure while building the proxy
        // propagates unwrapped instead of as XlException.
        val service = retrofitService
        return try {
            // execute runs the request on the calling thread and blocks until the reply has been
            // read and converted.
            service.getList().execute().let {
                if (it.isSuccessful) {
                    Response2(it.code(), it.body(), it.headers().toMultimap())
                } else {
                    val bodyConverter = LoggingConverter<JsonIncognitoList>(
                        retrofit.responseBodyConverter(JsonIncognitoList::class.java, arrayOfNulls(0)),
                        BodyErrorLogger
                    )
                    // contentLength returns -1 when the length is unknown, so such a body is still
                    // passed to this converter; only a body of exactly 0 bytes is skipped.
                    val errorsConverter = LoggingConverter<XLResultErrors>(
                        retrofit.responseBodyConverter(XLResultErrors::class.java, arrayOfNulls(
                            0
                        )),  NetworkErrorLogger)
                    // an empty error body is treated as no errors
                    val errors: XLResultErrors? = it.errorBody()
                        ?.takeIf { body -> body.contentLength() != 0L }
                        ?.let { body -> errorsConverter.convert(body) }
                    var cause: Throwable? = null
                    // Only 400 to 499 and 500 to 599 set a cause. Any other non-2xx code returns
                    // with errors but a null cause.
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
            // Both catches also cover the error-body conversion, since it runs inside this try.
            throw XlException(e)
        } catch (e2: RuntimeException) {
            throw XlException(e2)
        }
    }

    /**
     * Follows the same flow as getList, but fetches a single JsonIncognitoResult from GET
     * /incognito instead of the list.
     */
    override fun getOne(): Response2<JsonIncognitoResult> {
        val retrofit: Retrofit = this.retrofit()
        val service = retrofitService
        return try {
            service.getOne().execute().let {
                if (it.isSuccessful) {
                    Response2(it.code(), it.body(), it.headers().toMultimap())
                } else {
                    val bodyConverter = LoggingConverter<JsonIncognitoResult>(
                        retrofit.responseBodyConverter(JsonIncognitoResult::class.java, arrayOfNulls(0)),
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
                    // For example, 404 gives "Client error", 502 gives "Server error", and 302
                    // leaves cause null.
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

    /**
     * Sends the update as a PUT; a successful reply carries a null body, because Retrofit's
     * built-in handling of Void returns null.
     */
    override fun update(body: UpdateIncognitoBody): Response2<Void> {
        val retrofit: Retrofit = this.retrofit()
        return try {
            // Unlike getList and getOne, this method first reads the proxy inside the try, so a
            // RuntimeException while building it is wrapped in XlException.
            retrofitService.update(body).execute().let {
                if (it.isSuccessful) {
                    Response2(it.code(), it.body(), it.headers().toMultimap())
                } else {
                    val bodyConverter = LoggingConverter<Void>(
                        retrofit.responseBodyConverter(
                            Void::class.java,
                            arrayOfNulls(0)
                        ),
                        BodyErrorLogger
                    )
                    val errorsConverter = LoggingConverter<XLResultErrors>(
                        retrofit.responseBodyConverter(
                            XLResultErrors::class.java,
                            arrayOfNulls(
                                0
                            )
                        ), NetworkErrorLogger)
                    // an empty error body is treated as no errors
                    val errors: XLResultErrors? = it.errorBody()
                        ?.takeIf { errorBody -> errorBody.contentLength() != 0L }
                        ?.let { errorBody -> errorsConverter.convert(errorBody) }
                    var cause: Throwable? = null
                    // The status ranges are the same as in the read methods: 4xx is a client
                    // error, and 5xx is a server error.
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





    /**
     * Service interface to map methods to endpoints API
     */
    interface Service {

        /**
         * A leading slash makes Retrofit resolve each path from the host root and drop any path
         * segment of the base URL; a base ending in /v1/ still requests /incognito/list.
         */
        @GET("/incognito/list")
        fun getList(
        ): Call<JsonIncognitoList>

        /**
         * This shares its path with update, so the HTTP method alone tells the read from the
         * write.
         */
        @GET("/incognito")
        fun getOne(
        ): Call<JsonIncognitoResult>

        /**
         * Retrofit serializes the body with its request body converter for UpdateIncognitoBody,
         * and the Void return means no response body is parsed.
         */
        @PUT("/incognito")
        fun update(
            @Body body: UpdateIncognitoBody
        ): Call<Void>

    }

}
