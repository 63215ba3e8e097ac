/*
 * Wraps five picture endpoints behind PictureApi. Each method runs a blocking Retrofit call
 * through the nested Service proxy and turns the raw response into a Response2. The Response2
 * holds the status code, the headers, the typed body on 2xx and otherwise an error body parsed as
 * XLResultErrors. The Service proxy is built lazily once, while every method calls the Retrofit
 * factory again to get the converters it uses for error bodies. Network and conversion failures
 * during a call surface as XlException, but non-2xx statuses do not throw and are reported only
 * through the returned Response2.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.PictureApi
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.MultipartRequestBuilder
import api.response.Response2
import pictures.PhotoOrigin
import deletephoto2.PhotoType
import java.io.File
import java.io.IOException
import okhttp3.RequestBody
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.pictures.JsonPictureVerification
import net.jalvivia.android.api.xl.models.pictures.JsonPictureVerificationResponse
import net.jalvivia.android.api.xl.models.pictures.JsonPictures
import net.jalvivia.android.api.xl.models.pictures.JsonVerificationProfileKeys
import net.jalvivia.android.api.xl.models.pictures.JsonVerificationProfileToken
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The factory is invoked once per API method call, plus once more when the Service proxy is first
 * built.
 */
class RetrofitPicturesService(
    private val retrofit: () -> Retrofit
) : PictureApi {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create the proxy only
     * once, and later factory results never replace it.
     */
    private val serviceLazy = lazy { retrofit().create(Service::class.java) }

    /**
     * Delegating through the Lazy means the proxy is created by the first method that reads
     * service, not at construction.
     */
    private val service by serviceLazy

    /**
     * Sends the file with its type and origin as multipart form parts named file, type and origin
     * in one POST to /pictures.
     */
    override fun uploadPicture(file: File, pictureType: PhotoType, origin: PhotoOrigin): Response2<JsonPictures> {
        // This runs before the try, so a failure in the factory itself propagates unwrapped rather
        // than as XlException.
        val retrofit = this.retrofit()
        return try {
            // service is read inside the try here, so a RuntimeException from building the proxy
            // on first use is wrapped in XlException.
            val response = service
                .postPhoto(
                    MultipartRequestBuilder()
                        .addFile("file", file)
                        .addFormField("type", pictureType.value)
                        .addFormField("origin", origin.value)
                        .build()
                )
                .execute()

            // body is set only for 2xx codes. For anything else (302, 404, 503) body is null and
            // errorBody is parsed if the server sent one. cause tells 4xx from 5xx but stays null
            // for 3xx, so a 302 yields a null body, a null cause and possibly an errorBody.
            Response2<JsonPictures>(
                code = response.code(),
                body = if (response.isSuccessful) response.body() else null,
                headers = response.headers().toMultimap(),
                errorBody = if (!response.isSuccessful) {
                    // converter for the response type is built but not used
                    LoggingConverter(
                        retrofit.responseBodyConverter<JsonPictures>(
                            JsonPictures::class.java,
                            arrayOf()
                        ),
                        BodyErrorLogger
                    )
                    // Error bodies are always read as XLResultErrors, whatever the endpoint's
                    // success type, and conversion problems are reported through
                    // NetworkErrorLogger.
                    val errorConverter =
                        LoggingConverter(
                            retrofit.responseBodyConverter<XLResultErrors>(
                                XLResultErrors::class.java,
                                arrayOf()
                            ),
                            NetworkErrorLogger
                        )
                    // contentLength() is -1 when the length is unknown, so only a body declared
                    // empty is skipped and chunked bodies are still converted; a null errorBody()
                    // yields null.
                    response.errorBody()?.takeIf { it.contentLength() != 0L }?.let { body ->
                        errorConverter.convert(body)
                    }
                } else {
                    // Successful responses never carry an error body.
                    null
                },
                cause = when (response.code()) {
                    in 400..499 -> Throwable("Client error")
                    in 500..599 -> Throwable("Server error")
                    else -> null
                }
            )
        } catch (exc: IOException) {
            // IOException comes from execute() on network failure or from the converter while
            // reading an error body.
            throw XlException(exc)
        } catch (exc: RuntimeException) {
            // Runtime failures from the call or the converters are wrapped the same way, so both
            // kinds reach callers as XlException.
            throw XlException(exc)
        }
    }

    /**
     * Issues DELETE /pictures/{id}. With a Void response type Retrofit yields no body, so body is
     * null even on success, and callers go by code and errorBody.
     */
    override fun deletePicture(id: String): Response2<Void> {
        val retrofit = this.retrofit()
        // The result is held in a local rather than returned from the try, so the pause below runs
        // only after a response has been mapped.
        val result = try {
            val response = service
                .delete(id)
                .execute()

            Response2<Void>(
                code = response.code(),
                body = if (response.isSuccessful) response.body() else null,
                headers = response.headers().toMultimap(),
                errorBody = if (!response.isSuccessful) {
                    // converter for the response type is built but not used
                    LoggingConverter(
                        retrofit.responseBodyConverter<Void>(
                            Void::class.java,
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

        // Blocks the calling thread for 3000 ms before returning, on both success and HTTP error
        // statuses. The pause is skipped when the request threw, and an interruption during it
        // escapes as InterruptedException rather than XlException.
        Thread.sleep(3000)

        return result
    }

    /**
     * Fetches the verification keys with GET /pictures/verification/keys, mapping the response the
     * same way as uploadPicture.
     */
    override fun pictureVerificationKeys(): Response2<JsonVerificationProfileKeys> {
        val retrofit = this.retrofit()
        // Unlike uploadPicture, the proxy is read before the try, so a failure while creating it
        // on first use is not wrapped in XlException.
        val serviceContent = service
        return try {
            val response = serviceContent
                .pictureVerificationKeys()
                .execute()

            Response2<JsonVerificationProfileKeys>(
                code = response.code(),
                body = if (response.isSuccessful) response.body() else null,
                headers = response.headers().toMultimap(),
                errorBody = if (!response.isSuccessful) {
                    // converter for the response type is built but not used
                    LoggingConverter(
                        retrofit.responseBodyConverter<JsonVerificationProfileKeys>(
                            JsonVerificationProfileKeys::class.java,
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
                    // As in uploadPicture, only an error body declared zero length skips parsing.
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

    /**
     * Fetches a session token with GET /pictures/verification/session_token and sends no
     * parameters. Mapping and exception wrapping match pictureVerificationKeys, including the
     * proxy being read outside the try.
     */
    override fun pictureVerificationToken(): Response2<JsonVerificationProfileToken> {
        val retrofit = this.retrofit()
        val serviceContent = service
        return try {
            val response = serviceContent
                .pictureVerificationToken()
                .execute()

            Response2<JsonVerificationProfileToken>(
                code = response.code(),
                body = if (response.isSuccessful) response.body() else null,
                headers = response.headers().toMultimap(),
                errorBody = if (!response.isSuccessful) {
                    // converter for the response type is built but not used
                    LoggingConverter(
                        retrofit.responseBodyConverter<JsonVerificationProfileToken>(
                            JsonVerificationProfileToken::class.java,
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

    /**
     * Posts the verification payload as the request body of POST /pictures/verification,
     * serialized by the request converter registered on the Retrofit instance.
     */
    override fun postPictureVerification(body: JsonPictureVerification): Response2<JsonPictureVerificationResponse> {
        val retrofit = this.retrofit()
        return try {
            val response = service
                .postPictureVerification(body)
                .execute()

            Response2<JsonPictureVerificationResponse>(
                code = response.code(),
                body = if (response.isSuccessful) response.body() else null,
                headers = response.headers().toMultimap(),
                errorBody = if (!response.isSuccessful) {
                    // converter for the response type is built but not used
                    LoggingConverter(
                        retrofit.responseBodyConverter<JsonPictureVerificationResponse>(
                            JsonPictureVerificationResponse::class.java,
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
                    // The lambda parameter is named errorBody because body already names this
                    // method's payload parameter.
                    response.errorBody()?.takeIf { it.contentLength() != 0L }?.let { errorBody ->
                        errorConverter.convert(errorBody)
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

    /**
     * Retrofit turns each annotated method into an HTTP call. Call objects are single-use, so each
     * API method creates a fresh one per request.
     */
    interface Service {
        /**
         * The leading slash makes every path resolve from the host root of the base URL, dropping
         * any path segment the base URL carries.
         */
        @POST("/pictures")
        fun postPhoto(@Body requestBody: RequestBody): Call<JsonPictures>

        /**
         * By default Retrofit URL-encodes id into the path segment.
         */
        @DELETE("/pictures/{id}")
        fun delete(@Path("id") id: String): Call<Void>

        @GET("/pictures/verification/keys")
        fun pictureVerificationKeys(): Call<JsonVerificationProfileKeys>

        @GET("/pictures/verification/session_token")
        fun pictureVerificationToken(): Call<JsonVerificationProfileToken>

        @POST("/pictures/verification")
        fun postPictureVerification(@Body body: JsonPictureVerification): Call<JsonPictureVerificationResponse>
    }
}
