/*
 * Submits an audio-game answer: aboId is wrapped in a JsonBrareVex and POSTed to the answer path
 * of the given audio, and the synchronous result becomes a Response2<Any>. Because the call type
 * is Void, a successful result carries only code and headers. A failure carries a parsed
 * XLResultErrors when an error body was sent. Exceptions thrown while executing are rethrown as
 * XlException.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.KeyValueApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonBrareVex
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import java.io.IOException

class RetrofitBrareVexService(private val retrofit: () -> Retrofit) : KeyValueApi {
    /**
     * The proxy is built on first use and reused afterwards. It is first read inside submit's try
     * block, so an exception while creating it is also wrapped in XlException.
     */
    private val service by lazy { retrofit().create<RetrofitBrareVexService.Service>(Service::class.java) }

    /**
     * Posts aboId wrapped in a JsonBrareVex body to the answer path for the given audioId.
     */
    override fun submit(audioId: String, aboId: Int): Response2<Any> {
        val retrofit = retrofit()
        try {
            // audioId fills the {audioId} segment and Retrofit URL-encodes it, so an id containing
            // a slash becomes %2F rather than an extra path segment.
            val retrofit2Response = service.post(
                audioId = audioId,
                brareVex = JsonBrareVex(aboId)
            ).execute()

            // For a Void response Retrofit closes the body and returns null, so the body here is
            // null even for a 200.
            return if (retrofit2Response.isSuccessful) {
                Response2(
                    code = retrofit2Response.code(),
                    body = retrofit2Response.body(),
                    headers = retrofit2Response.headers().toMultimap()
                )
            } else {
                val converter = LoggingConverter(
                    retrofit.responseBodyConverter<Any>(Void::class.java, arrayOfNulls(0)),
                    BodyErrorLogger
                )
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOfNulls(0)),
                    NetworkErrorLogger
                )
                // On failure data is always null; 400 to 499 map to a client error, 500 to 599 map
                // to a server error, and every other code leaves error null.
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

    private interface Service {
        // XL: {{BASE_URL}}/audio_game/{audioId}/answer
        @POST("/audio_game/{audioId}/answer")
        fun post(
            @Path("audioId") audioId: String,
            @Body brareVex: JsonBrareVex
        ): Call<Void>
    }

}
