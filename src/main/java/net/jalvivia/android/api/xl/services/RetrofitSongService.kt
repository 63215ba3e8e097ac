/*
 * Adds or removes the favorite song over Retrofit, mapping each HTTP outcome to an
 * XlResponse<Void>. Both operations execute their call synchronously and return status, body and
 * headers on success. On a non-success status they return a null body, the errors parsed from a
 * non-empty error body, and a cause picked from the status range. IOException and RuntimeException
 * thrown while executing or converting are rethrown wrapped in XlException. The Retrofit factory
 * is called once to build the lazy service and again in every operation to get converters.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.FavoriteSongApi
import java.io.IOException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.members.SongItem
import net.jalvivia.android.api.xl.models.song.SongBody
import api.response.ErrorLogger
import api.response.LoggingConverter
import api.response.XlResponse
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.create
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT

class RetrofitSongService(
    private val retrofit: () -> Retrofit
) : FavoriteSongApi {

    private val service by lazy { retrofit().create<Service>() }

    /**
     * Wraps the id in a SongItem inside a SongBody and sends it as the PUT body, serialized by the
     * request converters of the supplied Retrofit.
     */
    override fun addFavoriteSong(id: String): XlResponse<Void> {
        // The factory runs outside the try, so an exception it throws reaches the caller
        // unwrapped.
        val retrofit = this.retrofit()

        return try {
            val songItem = SongItem(id)
            val songBody = SongBody(songItem)
            service.put(songBody).execute()
                .let { response ->
                    if (response.isSuccessful) {
                        XlResponse(response.code(), response.body(), response.headers().toMultimap())
                    } else {
                        val bodyConverter = LoggingConverter(retrofit.responseBodyConverter<Void>(Void::class.java, emptyArray()), ErrorLogger.BodyErrorLogger)
                        val converter = LoggingConverter(retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, emptyArray()), ErrorLogger.NetworkErrorLogger)
                        val code = response.code()
                        val headers = response.headers().toMultimap()
                        // An empty error body yields no errors
                        val errors = response.errorBody()?.takeIf { it.contentLength() != 0L }?.let { converter.convert(it) }
                        // A status of 404 gets the client cause and 502 the server cause. A status
                        // of 302 falls to else and keeps the cause null.
                        val cause = when (response.code()) {
                            in 400..499 -> Throwable("Client error")
                            in 500..599 -> Throwable("Server error")
                            else -> null
                        }
                        XlResponse<Void>(code, null, headers, errors, cause)
                    }
                }
        } catch (ex: IOException) {
            throw XlException(ex)
        } catch (ex: RuntimeException) {
            throw XlException(ex)
        }
    }

    /**
     * Sends a bodiless DELETE to the same path the PUT uses, with no id in the request.
     */
    override fun delete(): XlResponse<Void> {
        val retrofit = this.retrofit()
        // Reading the lazy property here, before the try, builds the service on first use, so an
        // exception thrown while creating it is not wrapped in XlException.
        val service = this.service

        return try {
            service.delete().execute()
                .let { response ->
                    if (response.isSuccessful) {
                        XlResponse(response.code(), response.body(), response.headers().toMultimap())
                    } else {
                        val bodyConverter = LoggingConverter(retrofit.responseBodyConverter<Void>(Void::class.java, emptyArray()), ErrorLogger.BodyErrorLogger)
                        val converter = LoggingConverter(retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, emptyArray()), ErrorLogger.NetworkErrorLogger)
                        val code = response.code()
                        val headers = response.headers().toMultimap()
                        // An empty error body yields no errors
                        val errors = response.errorBody()?.takeIf { it.contentLength() != 0L }?.let { converter.convert(it) }
                        // As in addFavoriteSong, 409 gives the client cause, 500 the server cause,
                        // and 304 leaves the cause null.
                        val cause = when (response.code()) {
                            in 400..499 -> Throwable("Client error")
                            in 500..599 -> Throwable("Server error")
                            else -> null
                        }
                        XlResponse<Void>(code, null, headers, errors, cause)
                    }
                }
        } catch (ex: IOException) {
            throw XlException(ex)
        } catch (ex: RuntimeException) {
            throw XlException(ex)
        }
    }

    /**
     * Both endpoints return Call<Void>, so the success body is not parsed and the success branch
     * passes null as the body.
     */
    private interface Service {
        @PUT("/songs/favorite")
        fun put(@Body songBody: SongBody): Call<Void>

        @DELETE("/songs/favorite")
        fun delete(): Call<Void>
    }
}
