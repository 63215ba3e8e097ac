/*
 * Adapts the lobby join and leave endpoints to LobbyService by running blocking Retrofit calls and
 * repacking each outcome as a Response2. The Service proxy is built on first use from what
 * retrofitProvider returns at that moment. Each method also calls the provider again to get the
 * converter that decodes an error body into XLResultErrors. A 2xx reply yields code, body and
 * headers. Any other reply yields a null body, the decoded errors and a Throwable picked by status
 * class, and IOException and RuntimeException leave as XlException.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.LobbyService
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import com.squareup.moshi.Json
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.liverooms.JsonLobby
import net.jalvivia.android.api.xl.models.lobby.LobbyType
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import java.io.IOException

class RetrofitLobbyService(
    private val retrofitProvider: () -> Retrofit
) : LobbyService {

    /**
     * Kotlin's lazy is synchronized by default, so the proxy is created once even under concurrent
     * first calls, and it keeps that first Retrofit from then on.
     */
    private val serviceLazy: Lazy<Service> = lazy {
        retrofitProvider().create(Service::class.java)
    }

    private val service get() = serviceLazy.value

    /**
     * Blocks the calling thread, since execute() is synchronous. A null websocketSessionId is sent
     * as an empty string, alongside the fixed lobby kind.
     */
    override fun joinLobby(websocketSessionId: String?): Response2<JsonLobby> {
        // Converters come from this fresh provider result, while the request goes through whatever
        // Retrofit the proxy was built with.
        val retrofit: Retrofit = retrofitProvider()
        return try {
            service
                .joinLobby(LobbyType("blind2date", websocketSessionId ?: ""))
                .execute()
                .let {
                    if (it.isSuccessful) {
                        Response2(it.code(), it.body(), it.headers().toMultimap())
                    } else {
                        // The body converter is built but its result is not used
                        LoggingConverter(
                            retrofit.responseBodyConverter<JsonLobby>(JsonLobby::class.java, arrayOf<Annotation>()),
                            BodyErrorLogger
                        )
                        val errorConverter = LoggingConverter(
                            retrofit.responseBodyConverter<XLResultErrors>(
                                XLResultErrors::class.java,
                                arrayOf<Annotation>()
                            ),
                            NetworkErrorLogger
                        )
                        // On a non-2xx response the body is always null. The error body is
                        // converted only when its length is not 0, and a length of -1 (unknown) is
                        // still converted. Only codes 400 to 499 and 500 to 599 get a Throwable;
                        // any other code gets null.
                        Response2(
                            it.code(),
                            null,
                            it.headers().toMultimap(),
                            it.errorBody()
                                ?.takeIf { body -> body.contentLength() != 0L }
                                ?.let { body -> errorConverter.convert(body) },
                            when (it.code()) {
                                in 400..499 -> Throwable("Client error")
                                in 500..599 -> Throwable("Server error")
                                else -> null
                            }
                        )
                    }
                }
        } catch (error: IOException) {
            // IOException here means a failed or timed-out exchange in execute(), or a read
            // failure inside the error converter.
            throw XlException(error)
        } catch (others: RuntimeException) {
            // Throwables that are neither, such as Error, pass out unwrapped.
            throw XlException(others)
        }
    }

    /**
     * Follows the same flow as joinLobby without a request body. Retrofit gives a null body for
     * Void, so even a success carries only code and headers.
     */
    override fun leaveLobby(): Response2<Void> {
        val retrofit: Retrofit = retrofitProvider()
        return try {
            service
                .leaveLobby()
                .execute()
                .let {
                    if (it.isSuccessful) {
                        Response2(it.code(), it.body(), it.headers().toMultimap())
                    } else {
                        // The body converter is built but its result is not used
                        LoggingConverter(
                            retrofit.responseBodyConverter<Void>(Void::class.java, arrayOf<Annotation>()),
                            BodyErrorLogger
                        )
                        val errorConverter = LoggingConverter(
                            retrofit.responseBodyConverter<XLResultErrors>(
                                XLResultErrors::class.java,
                                arrayOf<Annotation>()
                            ),
                            NetworkErrorLogger
                        )
                        // Example: a 503 with a non-empty error body gives a null body, the
                        // decoded errors and a Throwable saying Server error. A 304 also lands
                        // here but gets a null Throwable.
                        Response2(
                            it.code(),
                            null,
                            it.headers().toMultimap(),
                            it.errorBody()
                                ?.takeIf { body -> body.contentLength() != 0L }
                                ?.let { body -> errorConverter.convert(body) },
                            when (it.code()) {
                                in 400..499 -> Throwable("Client error")
                                in 500..599 -> Throwable("Server error")
                                else -> null
                            }
                        )
                    }
                }
        } catch (error: IOException) {
            throw XlException(error)
        } catch (others: RuntimeException) {
            throw XlException(others)
        }
    }

    /**
     * A leading slash makes each path resolve from the host root of the base URL, dropping any
     * path the base URL carries.
     */
    internal interface Service {
        @POST("/lobby/join")
        fun joinLobby(@Body @Json(name = "lobby_type") lobbyType: LobbyType): Call<JsonLobby>

        @POST("/lobby/leave")
        fun leaveLobby(): Call<Void>
    }
}
