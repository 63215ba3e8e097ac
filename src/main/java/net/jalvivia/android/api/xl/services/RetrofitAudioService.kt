/*
 * Calls a remote audio API through Retrofit and turns each HTTP reply into a Response2 for the
 * ElneTorApi interface. Every public method runs its Retrofit call synchronously, then branches on
 * isSuccessful. A success carries the status code, the parsed body and the header map. A failure
 * carries the code, the header map, an XLResultErrors parsed from the error body and a Throwable
 * picked by status range. All methods share one lazily built Service proxy, but ask the provider
 * for a Retrofit again on each call to build their error converters, and IOException or
 * RuntimeException is rethrown wrapped in XlException.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.ElneTorApi
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.MultipartRequestBuilder
import api.response.Response2
import java.io.File
import java.io.IOException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.members.GetAudioLink
import net.jalvivia.android.api.xl.models.apixl.members.JsonAudioLink
import net.jalvivia.android.api.xl.models.apixl.members.JsonElneTor
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Nothing calls the Retrofit provider during construction, so no Retrofit is requested until a
 * method runs.
 */
class RetrofitAudioService(retrofit: () -> Retrofit) : ElneTorApi {

    private val retrofitProvider: () -> Retrofit = retrofit

    /**
     * The proxy is created from the first Retrofit the provider returns and then kept, while the
     * error converters below come from a fresh provider call each time; Kotlin's lazy is
     * synchronized by default, so concurrent first calls still create one proxy.
     */
    private val service = lazy { retrofitProvider().create(Service::class.java) }

    /**
     * Uploads a file as multipart form data to POST /audio/me together with its type and duration.
     */
    override fun uploadElneTor(
        type: String, duration: Int, file: File
    ): Response2<JsonElneTor> {
        // Called outside the try, so a failure inside the provider reaches the caller as it is,
        // not as XlException.
        val retrofit = retrofitProvider()
        return try {
            // The body holds a part named "file" plus text fields "type" and "duration", so a
            // duration of 30 is sent as "30"; execute() blocks the calling thread until a reply or
            // an I/O failure.
            with(service.value.post(
                MultipartRequestBuilder()
                    .addFile("file", file)
                    .addFormField("type", type)
                    .addFormField("duration", duration.toString())
                    .build()
            ).execute()) {
                // Retrofit treats 200 to 299 as successful, so a 204 also lands here, and Retrofit
                // gives it a null body.
                if (isSuccessful) {
                    Response2(
                        code(),
                        body(), headers().toMultimap()
                    )
                } else {
                    val converterbody =
                        retrofit.responseBodyConverter<JsonElneTor>(
                            JsonElneTor::class.java,
                            arrayOfNulls<Annotation>(0)
                        ).let { delegate -> LoggingConverter(delegate, BodyErrorLogger) }
                    // The error body is always decoded as XLResultErrors, whatever success type
                    // the endpoint declares, and the delegate is wrapped with NetworkErrorLogger.
                    val converternetworkError =
                        retrofit.responseBodyConverter<XLResultErrors>(
                            XLResultErrors::class.java,
                            arrayOfNulls<Annotation>(0)
                        ).let { delegate -> LoggingConverter(delegate, NetworkErrorLogger) }

                    // The error value is parsed only when the error body is present and not
                    // declared empty. An unknown length (-1) is still parsed. A code of 400–499
                    // adds a "Client error" throwable, 500–599 adds "Server error", and any
                    // other failing code carries no throwable.
                    Response2(
                        code(),
                        null, headers().toMultimap(),
                        errorBody()?.takeIf { it.contentLength() != 0L }?.let { converternetworkError.convert(it) },
                        when (code()) {
                            in 400..499 -> Throwable("Client error")
                            in 500..599 -> Throwable("Server error")
                            else -> null
                        }
                    )
                }
            }
        } catch (e: IOException) {
            // I/O failures from execute() or from reading the error body surface as XlException,
            // so callers handle one exception type.
            throw XlException(e)
        } catch (e: RuntimeException) {
            // This also wraps unchecked exceptions, such as one thrown by a converter while
            // parsing or by create() while building the Service proxy.
            throw XlException(e)
        }
    }

    /**
     * Requests a playback link for one audio item under the given aboId, posting getAudioLink as
     * the JSON-converted body to /audio/{aboId}/{audioId}/play.
     */
    override fun getAudioLink(
        audioId: String, aboId: String, getAudioLink: GetAudioLink
    ): Response2<JsonAudioLink> {
        val retrofit = retrofitProvider()
        return try {
            // The arguments are reordered to match Service.getAudioLink, which takes the body
            // first, then aboId, then audioId; swapping the two ids would put them into the wrong
            // path segments.
            with(service.value.getAudioLink(getAudioLink, aboId, audioId).execute()) {
                if (isSuccessful) {
                    Response2(
                        code(),
                        body(),
                        headers().toMultimap()
                    )
                } else {
                    val converterbody = retrofit
                        .responseBodyConverter<JsonAudioLink>(
                            JsonAudioLink::class.java,
                            arrayOfNulls<Annotation>(0)
                        )
                        .let { delegate -> LoggingConverter(delegate, BodyErrorLogger) }
                    val converternetworkError = retrofit
                        .responseBodyConverter<XLResultErrors>(
                            XLResultErrors::class.java,
                            arrayOfNulls<Annotation>(0)
                        )
                        .let { delegate -> LoggingConverter(delegate, NetworkErrorLogger) }

                    // For example, a 404 with a non-empty error body yields Response2(404, null,
                    // headers, the parsed XLResultErrors, Throwable("Client error")), and the
                    // caller gets no exception.
                    Response2(
                        code(),
                        null,
                        headers().toMultimap(),
                        errorBody()?.takeIf { it.contentLength() != 0L }?.let { converternetworkError.convert(it) },
                        when (code()) {
                            in 400..499 -> Throwable("Client error")
                            in 500..599 -> Throwable("Server error")
                            else -> null
                        }
                    )
                }
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    interface Service {

        @POST("/audio/{aboId}/{audioId}/play")
        fun getAudioLink(
            @Body getAudioLink: GetAudioLink,
            @Path("aboId") aboId: String,
            @Path("audioId") audioId: String
        ): Call<JsonAudioLink>

        /**
         * Takes a prebuilt RequestBody, so the multipart encoding happens in uploadElneTor, not
         * through Retrofit annotations.
         */
        @POST("/audio/me")
        fun post(@Body body: RequestBody): Call<JsonElneTor>

        @DELETE("/audio/me/{audioId}")
        fun delete(@Path("audioId") audioId: String): Call<Void>

        /**
         * Unlike getAudioLink, this sends no request body; only audioId goes into the path.
         */
        @POST("/audio/me/{audioId}/play")
        fun getMyAudioLink(@Path("audioId") audioId: String): Call<JsonAudioLink>

    }
    /**
     * Deletes one of the caller's own audio items; a successful Response2 always has a null body,
     * because Void has no value to decode.
     */
    override fun delete(audioId: String): Response2<Void> {
        val retrofit = retrofitProvider()
        return try {
            with(service.value.delete(audioId).execute()) {
                if (isSuccessful) {
                    Response2(
                        code(),
                        body(),
                        headers().toMultimap()
                    )
                } else {
                    val converterbody = retrofit
                        .responseBodyConverter<Void>(
                            Void::class.java,
                            arrayOfNulls<Annotation>(0)
                        )
                        .let { delegate -> LoggingConverter(delegate, BodyErrorLogger) }
                    val converternetworkError = retrofit
                        .responseBodyConverter<XLResultErrors>(
                            XLResultErrors::class.java,
                            arrayOfNulls<Annotation>(0)
                        )
                        .let { delegate -> LoggingConverter(delegate, NetworkErrorLogger) }

                    Response2(
                        code(),
                        null,
                        headers().toMultimap(),
                        errorBody()?.takeIf { it.contentLength() != 0L }?.let { converternetworkError.convert(it) },
                        when (code()) {
                            in 400..499 -> Throwable("Client error")
                            in 500..599 -> Throwable("Server error")
                            else -> null
                        }
                    )
                }
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Requests a playback link for one of the caller's own audio items through POST
     * /audio/me/{audioId}/play, with the same success and failure handling as the other methods.
     */
    override fun getMyAudioLink(audioId: String): Response2<JsonAudioLink> {
        val retrofit = retrofitProvider()
        return try {
            with(service.value.getMyAudioLink(audioId).execute()) {
                if (isSuccessful) {
                    Response2(
                        code(),
                        body(), headers().toMultimap()
                    )
                } else {
                    val converterbody = retrofit
                        .responseBodyConverter<JsonAudioLink>(
                            JsonAudioLink::class.java,
                            arrayOfNulls<Annotation>(0)
                        )
                        .let { delegate -> LoggingConverter(delegate, BodyErrorLogger) }
                    val converternetworkError = retrofit
                        .responseBodyConverter<XLResultErrors>(
                            XLResultErrors::class.java,
                            arrayOfNulls<Annotation>(0)
                        )
                        .let { delegate -> LoggingConverter(delegate, NetworkErrorLogger) }

                    Response2(
                        code(),
                        null, headers().toMultimap(),
                        errorBody()?.takeIf { it.contentLength() != 0L }?.let { converternetworkError.convert(it) },
                        when (code()) {
                            in 400..499 -> Throwable("Client error")
                            in 500..599 -> Throwable("Server error")
                            else -> null
                        }
                    )
                }
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }
}
