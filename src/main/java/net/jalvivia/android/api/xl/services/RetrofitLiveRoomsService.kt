/*
 * Exposes the live-room HTTP endpoints behind the LiveRoomService contract by running blocking
 * Retrofit calls and turning each outcome into an ApiResponse. Every public method follows the
 * same path. It builds a Call from the lazily created Service proxy and runs it with execute(). A
 * 2xx response becomes an ApiResponse holding its code, body and headers. Any other response
 * becomes an ApiResponse with no body, an error list parsed through the Retrofit converter for
 * XLResultErrors, and a Throwable chosen by status range. IOException and RuntimeException from
 * the call or the parsing reach callers only as XlException.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.LiveRoomService
import api.response.ApiResponse
import api.response.ErrorLogger
import api.response.LoggingConverter
import java.io.IOException
import java.util.HashMap
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import net.jalvivia.android.api.xl.models.blind.date.JsonEvvaNixMatch
import net.jalvivia.android.api.xl.models.liverooms.JsonCurrentParticipants
import net.jalvivia.android.api.xl.models.liverooms.JsonLiveRooms
import net.jalvivia.android.api.xl.models.liverooms.JsonPastParticipants
import net.jalvivia.android.api.xl.models.liverooms.JsonVideoRoomConfiguration
import net.jalvivia.android.api.xl.models.liverooms.ProviderUserToken
import net.jalvivia.android.api.xl.models.liverooms.UserAction
import net.jalvivia.android.api.xl.models.liverooms.UserSessionId
import net.jalvivia.android.api.xl.models.lobby.JsonChoices
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The retrofit supplier is invoked when the proxy is first built and again at the start of every
 * method, where that instance supplies the response body converters. The proxy and the converters
 * therefore come from whatever the supplier returns at those separate moments.
 */
class RetrofitLiveRoomsService(private val retrofit: () -> Retrofit) : LiveRoomService {

    /**
     * Retrofit generates the implementation of this interface at runtime, and each method only
     * describes a request; nothing is sent until the returned Call is executed. Paths starting
     * with a slash resolve against the host of the base URL and replace any path segment the base
     * URL carries.
     */
    interface Service {
        @GET("/liveroom/rooms")
        fun getRooms(): Call<JsonLiveRooms>

        /**
         * The path segment comes from roomId, aboIds is sent as one query value, and every entry
         * of options becomes an extra query parameter, so roomId "r1" yields a request to
         * /liveroom/rooms/r1/attendees with aboIds plus the map's keys.
         */
        @GET("/liveroom/rooms/{roomId}/attendees")
        fun getRoomCurrentParticipants(@Path("roomId") roomId: String,
                                       @Query("aboIds") aboIds: String,
                                       @QueryMap options: Map<String, String>): Call<JsonCurrentParticipants>

        /**
         * The response body is a JSON array converted into a list, not a wrapper object.
         */
        @GET("/liveroom/rooms/{roomId}/past-attendees")
        fun getRoomPastParticipants(@Path("roomId") roomId: String): Call<List<JsonPastParticipants>>

        @GET("/liveroom/rooms/{roomId}/match")
        fun getMatch(@Path("roomId") roomId: String): Call<JsonEvvaNixMatch>

        /**
         * A Void result tells Retrofit that no response body is expected, so a successful call
         * yields a null body.
         */
        @POST("/liveroom/ui_event")
        fun trackUserAction(@Body userAction: UserAction): Call<Void>

        /**
         * Joining is a POST whose body carries the session id; the reply carries the video room
         * configuration.
         */
        @POST("/liveroom/join/{roomId}")
        fun joinRoom(@Path("roomId") roomId: String, @Body userSessionId: UserSessionId): Call<JsonVideoRoomConfiguration>

        /**
         * Leaving sends the provider token in the body and expects no response body.
         */
        @POST("/liveroom/leave/{roomId}")
        fun leaveRoom(@Path("roomId") roomId: String, @Body providerUserToken: ProviderUserToken): Call<Void>

        /**
         * Choices are posted as a JSON body to the room-specific path, and no response body is
         * expected.
         */
        @POST("/liveroom/rooms/{roomId}/choices")
        fun postEvvaNixChoices(@Path("roomId") roomId: String, @Body choices: JsonChoices): Call<Void>

    }

    /**
     * Kotlin's lazy is synchronized by default, so the proxy is created once, on the first read of
     * service, even when several threads arrive together.
     */
    private val serviceLazy = lazy { retrofit().create(Service::class.java) }

    val service: Service
        get() = serviceLazy.value

    /**
     * Fetches the room list. Both the supplier call and the read of service happen before the try
     * here, so an exception thrown while building the proxy on first use reaches the caller
     * unwrapped instead of as XlException.
     */
    override fun getRooms(): ApiResponse<JsonLiveRooms> {
        val retrofit = retrofit()
        val service = this.service
        try {
            // execute() blocks the calling thread until the response arrives and throws
            // IOException when the network exchange fails.
            val response = service.getRooms().execute()
            // isSuccessful covers codes 200 through 299 only. A 2xx response can still carry a
            // null body, for example 204.
            return if (response.isSuccessful) {
                ApiResponse(
                        response.code(),
                        response.body(),
                        response.headers().toMultimap()
                )
            } else {
                val bodyLogConverter = LoggingConverter(
                    retrofit.responseBodyConverter<JsonLiveRooms>(JsonLiveRooms::class.java, arrayOfNulls(0)),
                    ErrorLogger.BodyErrorLogger
                )
                // responseBodyConverter with no annotations asks the Retrofit instance's converter
                // factories for an XLResultErrors parser. Wrapping it in LoggingConverter with
                // NetworkErrorLogger pairs that parser with the network error logger.
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOfNulls(0)),
                    ErrorLogger.NetworkErrorLogger
                )
                // Failed calls still return an ApiResponse instead of throwing. The body is always
                // null, the parsed error list is filled only when an error body exists with a
                // length other than zero, and the throwable is set for 4xx and 5xx codes. Other
                // codes get no throwable, so callers cannot rely on it alone to detect failure.
                ApiResponse(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) },
                    response.code().let { code ->
                        when(code) {
                            in 400 until 500 -> Throwable("Client error")
                            in 500 until 600 -> Throwable("Server error")
                            else -> null
                        }
                    }
                )
            }
        } catch (e: IOException) { // thrown by converter or networking layer
            // IOException from execute() or from converting the error body ends up here. A failed
            // response whose error body cannot be parsed therefore throws XlException instead of
            // returning an ApiResponse.
            throw XlException(e)
        } catch (e: RuntimeException) {
            // RuntimeException, for instance one raised inside a converter, is wrapped the same
            // way, so callers only need to catch XlException for failures raised in this block.
            throw XlException(e)
        }
    }

    /**
     * Joins the room and returns its video configuration. websocketSessionId may be null and is
     * passed unchanged into UserSessionId, so how a null is written into the body is left to the
     * JSON converter.
     */
    override fun getRoomConfiguration(roomId: String, websocketSessionId: String?): ApiResponse<JsonVideoRoomConfiguration> {
        val retrofit = retrofit()
        try {
            // Unlike getRooms, the service proxy is read inside the try here, so a failure while
            // building it on first use is wrapped in XlException.
            val response = service.joinRoom(roomId, UserSessionId(websocketSessionId)).execute()
            return if (response.isSuccessful) {
                ApiResponse(
                        response.code(),
                        response.body(),
                        response.headers().toMultimap()
                )
            } else {
                val bodyLogConverter = LoggingConverter(
                    retrofit.responseBodyConverter<JsonVideoRoomConfiguration>(JsonVideoRoomConfiguration::class.java, arrayOfNulls(0)),
                    ErrorLogger.BodyErrorLogger
                )
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOfNulls(0)),
                    ErrorLogger.NetworkErrorLogger
                )
                // The failure mapping matches getRooms. OkHttp reports contentLength() as -1 when
                // the length is unknown, which passes the != 0 check, so a chunked error body is
                // still parsed. Only a body declared empty is skipped. Example: a 404 with an
                // empty body gives a null error list and a "Client error" throwable, while a 302
                // gives no throwable at all.
                ApiResponse(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) },
                    response.code().let { code ->
                        when(code) {
                            in 400 until 500 -> Throwable("Client error")
                            in 500 until 600 -> Throwable("Server error")
                            else -> null
                        }
                    }
                )
            }
        } catch (e: IOException) { // thrown by converter or networking layer
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Loads the match for a room through a GET and maps the response as every other method does.
     */
    override fun getMatch(roomId: String): ApiResponse<JsonEvvaNixMatch> {
        val retrofit = retrofit()
        try {
            val response = service.getMatch(roomId).execute()
            return if (response.isSuccessful) {
                ApiResponse(
                        response.code(),
                        response.body(),
                        response.headers().toMultimap()
                )
            } else {
                val bodyLogConverter = LoggingConverter(
                    retrofit.responseBodyConverter<JsonEvvaNixMatch>(JsonEvvaNixMatch::class.java, arrayOfNulls(0)),
                    ErrorLogger.BodyErrorLogger
                )
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOfNulls(0)),
                    ErrorLogger.NetworkErrorLogger
                )
                ApiResponse(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) },
                    response.code().let { code ->
                        when(code) {
                            in 400 until 500 -> Throwable("Client error")
                            in 500 until 600 -> Throwable("Server error")
                            else -> null
                        }
                    }
                )
            }
        } catch (e: IOException) { // thrown by converter or networking layer
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Lists the current attendees of a room. The extra query map asks the server to include
     * pictures in the formats named by Picture.mediumXnFormats.
     */
    override fun getCurrentParticipants(roomId: String, aboIds: String): ApiResponse<JsonCurrentParticipants> {
        // A new map is built on every call, so concurrent calls never share or mutate the same
        // options.
        val options = HashMap<String, String>()
        // This single entry is appended as the with_format_picture query parameter next to aboIds.
        options["with_format_picture"] = Picture.mediumXnFormats
        val retrofit = retrofit()
        try {
            val response = service.getRoomCurrentParticipants(roomId, aboIds, options).execute()
            return if (response.isSuccessful) {
                ApiResponse(
                        response.code(),
                        response.body(),
                        response.headers().toMultimap()
                )
            } else {
                val bodyLogConverter = LoggingConverter(
                    retrofit.responseBodyConverter<JsonCurrentParticipants>(JsonCurrentParticipants::class.java, arrayOfNulls(0)),
                    ErrorLogger.BodyErrorLogger
                )
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOfNulls(0)),
                    ErrorLogger.NetworkErrorLogger
                )
                // As in the other methods, an error status outside 400 to 599 leaves the throwable
                // null, so callers have to read the code too.
                ApiResponse(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) },
                    response.code().let { code ->
                        when(code) {
                            in 400 until 500 -> Throwable("Client error")
                            in 500 until 600 -> Throwable("Server error")
                            else -> null
                        }
                    }
                )
            }
        } catch (e: IOException) { // thrown by converter or networking layer
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Returns the room's past attendees as a list. On success the list is whatever the converter
     * produced, and it is null if the server sends no body.
     */
    override fun getRoomPastParticipants(roomId: String): ApiResponse<List<JsonPastParticipants>> {
        val retrofit = retrofit()
        try {
            val response = service.getRoomPastParticipants(roomId).execute()
            return if (response.isSuccessful) {
                ApiResponse(
                        response.code(),
                        response.body(),
                        response.headers().toMultimap()
                )
            } else {
                val bodyLogConverter = LoggingConverter(
                    retrofit.responseBodyConverter<List<JsonPastParticipants>>(List::class.java, arrayOfNulls(0)),
                    ErrorLogger.BodyErrorLogger
                )
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOfNulls(0)),
                    ErrorLogger.NetworkErrorLogger
                )
                // On failure the body is null rather than an empty list, so callers cannot tell
                // "no past attendees" from a failure by checking the list for emptiness.
                ApiResponse(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) },
                    response.code().let { code ->
                        when(code) {
                            in 400 until 500 -> Throwable("Client error")
                            in 500 until 600 -> Throwable("Server error")
                            else -> null
                        }
                    }
                )
            }
        } catch (e: IOException) { // thrown by converter or networking layer
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Posts a UI event for tracking. Because the declared type is Void, a successful ApiResponse
     * always carries a null body and only the code and headers are meaningful.
     */
    override fun trackUserAction(userAction: UserAction): ApiResponse<Void> {
        val retrofit = retrofit()
        try {
            val response = service.trackUserAction(userAction).execute()
            return if (response.isSuccessful) {
                ApiResponse(
                        response.code(),
                        response.body(),
                        response.headers().toMultimap()
                )
            } else {
                val bodyLogConverter = LoggingConverter(
                    retrofit.responseBodyConverter<Void>(Void::class.java, arrayOfNulls(0)),
                    ErrorLogger.BodyErrorLogger
                )
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOfNulls(0)),
                    ErrorLogger.NetworkErrorLogger
                )
                // A rejected tracking event yields the same failure ApiResponse as a data request,
                // with parsed errors and a status-based throwable.
                ApiResponse(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) },
                    response.code().let { code ->
                        when(code) {
                            in 400 until 500 -> Throwable("Client error")
                            in 500 until 600 -> Throwable("Server error")
                            else -> null
                        }
                    }
                )
            }
        } catch (e: IOException) { // thrown by converter or networking layer
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Leaves a room by wrapping the raw token string into ProviderUserToken for the request body.
     * As with tracking, success carries no body.
     */
    override fun leaveRoom(roomId: String, userToken: String): ApiResponse<Void> {
        val retrofit = retrofit()
        try {
            // Exceptions raised while building the request or executing it are wrapped in
            // XlException by the catch blocks below.
            val response = service.leaveRoom(roomId, ProviderUserToken(userToken)).execute()
            return if (response.isSuccessful) {
                ApiResponse(
                        response.code(),
                        response.body(),
                        response.headers().toMultimap()
                )
            } else {
                val bodyLogConverter = LoggingConverter(
                    retrofit.responseBodyConverter<Void>(Void::class.java, arrayOfNulls(0)),
                    ErrorLogger.BodyErrorLogger
                )
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOfNulls(0)),
                    ErrorLogger.NetworkErrorLogger
                )
                ApiResponse(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) },
                    response.code().let { code ->
                        when(code) {
                            in 400 until 500 -> Throwable("Client error")
                            in 500 until 600 -> Throwable("Server error")
                            else -> null
                        }
                    }
                )
            }
        } catch (e: IOException) { // thrown by converter or networking layer
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Sends the chosen ids for a room wrapped in JsonChoices. An empty list is sent as it is, with
     * no check here, and the server's answer decides the outcome.
     */
    override fun sendChoices(roomId: String, aboIds: List<Int>): ApiResponse<Void> {
        val retrofit = retrofit()
        try {
            // The list reference is handed to JsonChoices directly, so whatever the list holds
            // when serialization runs is what gets sent.
            val response = service.postEvvaNixChoices(roomId, JsonChoices(aboIds)).execute()
            return if (response.isSuccessful) {
                ApiResponse(
                        response.code(),
                        response.body(),
                        response.headers().toMultimap()
                )
            } else {
                val bodyLogConverter = LoggingConverter(
                    retrofit.responseBodyConverter<Void>(Void::class.java, arrayOfNulls(0)),
                    ErrorLogger.BodyErrorLogger
                )
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOfNulls(0)),
                    ErrorLogger.NetworkErrorLogger
                )
                // A 4xx answer, for example a rejected choice, produces a "Client error"
                // throwable. An error body of declared length zero leaves the parsed error list
                // null.
                ApiResponse(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) },
                    response.code().let { code ->
                        when(code) {
                            in 400 until 500 -> Throwable("Client error")
                            in 500 until 600 -> Throwable("Server error")
                            else -> null
                        }
                    }
                )
            }
        } catch (e: IOException) { // thrown by converter or networking layer
            // Network or parsing failures while posting the choices surface as XlException, like
            // the other methods.
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

}
