/*
 * Wraps the RTC HTTP endpoints as blocking calls that return the unwrapped data of each response
 * envelope or throw ServiceException. The constructor either takes the supplied mockApi or builds
 * a Retrofit client over OkHttp, with the JWT added by AuthInterceptor and a network interceptor
 * that reports every non-2xx reply as an analytics event. Each public method builds a fresh Call
 * on api and hands it to execute, which runs it synchronously on the caller's thread. The base URL
 * is read from Endpoints.currentBaseUrl once, at construction, so a later change there does not
 * affect an existing client.
 */
package app.eventgateway

import analytics2.EventReporter2
import rtc.stacktrace.error.ServiceException
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import io.hce.rtcengine.HceError
import io.hce.rtcengine.net.data.ErrorBody
import io.hce.rtcengine.net.data.ReqJoinRoom
import io.hce.rtcengine.net.data.ReqMSBKey
import io.hce.rtcengine.net.data.ResCallConfigs
import io.hce.rtcengine.net.data.ResChannel
import io.hce.rtcengine.net.data.ResCommon
import io.hce.rtcengine.net.data.ResData
import io.hce.rtcengine.net.data.ResEndpointConfigs
import io.hce.rtcengine.net.data.ResJoinRoom
import io.hce.rtcengine.net.data.ResMe
import io.hce.rtcengine.net.data.ResModeration
import io.hce.rtcengine.net.data.ResRoomInfo
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import logging.Logger
import moderation.ModerationSdkMetadata
import java.util.UUID
import okhttp3.logging.HttpLoggingInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException

/**
 * RTC api의 http 요청을 처리하는 client
 */
class RtcApiClient(jwt: String, mockApi: Api? = null) {

    /**
     * Holds either mockApi or the Retrofit-generated implementation; every public method goes
     * through it.
     */
    val api: Api

    init {
        // With a mock, none of the interceptors below run, so jwt is ignored and failed calls are
        // not reported by logHttpError.
        if (mockApi != null) {
            api = mockApi
        } else {
            val loggingInterceptor = HttpLoggingInterceptor(LogMessageLogger()).apply {
                // At level NONE this interceptor hands nothing to LogMessageLogger; raising the
                // level is the only change needed to get request logs.
                level = HttpLoggingInterceptor.Level.NONE
            }
            val okHttp = OkHttpClient.Builder()
                .addInterceptor(AuthInterceptor(jwt))
                .addInterceptor(loggingInterceptor)
                .addNetworkInterceptor { chain ->
                    val request = chain.request()
                    // As a network interceptor this runs for each request actually sent over the
                    // wire, redirects included, and returns the response untouched so execute
                    // still decides success or failure.
                    val response = chain.proceed(request)
                    // isSuccessful covers status 200 to 299, so a 404 or 500 is reported here
                    // before execute turns it into an exception.
                    if (!response.isSuccessful) {
                        Logger.w("request fail")
                        logHttpError(request, response)
                    }
                    response
                }
            // serializeNulls makes null fields in request bodies such as ReqJoinRoom go out as
            // JSON null instead of being left out.
            val gson = GsonBuilder().apply { serializeNulls() }.create()
            api = Retrofit.Builder()
                .client(okHttp.build())
                .baseUrl(Endpoints.currentBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(Api::class.java)
        }
    }

    /**
     * Every method returns a Call of a ResData envelope, whose code and data fields execute checks
     * and unwraps.
     */
    interface Api {
        @GET("users/me")
        fun getMe(): Call<ResData<ResMe>>

        @GET("configs/call")
        fun getCallConfigs(
            @Query("resolutionWidth") resWidth: Int,
            @Query("resolutionHeight") resHeight: Int,
            @Query("fps") fps: Int,
        ): Call<ResData<ResCallConfigs>>

        @GET("call/channel/{channelId}")
        fun getChannel(@Path("channelId") channelId: String): Call<ResData<ResChannel>>

        /**
         * Each MultipartBody.Part is sent as one form part; Retrofit leaves out a part whose value
         * is null, which is how the three optional parts are dropped.
         */
        @Multipart
        @POST("moderation/jobs/async")
        fun postModeration(
            @Part file: MultipartBody.Part,
            @Part callbackUrl: MultipartBody.Part? = null,
            @Part metadata: MultipartBody.Part? = null,
            @Part useType: MultipartBody.Part? = null,
            @Part roomId: MultipartBody.Part,
            @Part reporterUserId: MultipartBody.Part,
            @Part reporterSessionId: MultipartBody.Part,
            @Part reportedUserId: MultipartBody.Part,
            @Part reportedSessionId: MultipartBody.Part,
            @Part moderationServiceName: MultipartBody.Part,
        ):  Call<ResData<ResModeration>>
        /**
         * 설정값을 받아옴
         */
        @GET("configs")
        fun getEndpointConfigs(@Query("fields") fields: String?): Call<ResData<ResEndpointConfigs>>

        @POST("rooms/{roomId}/sessions")
        fun joinRoom(
            @Path("roomId") roomId: String,
            @Body body: ReqJoinRoom,
        ): Call<ResData<ResJoinRoom>>

        @PUT("rooms/{roomId}/sessions/{sessionId}/heartbeat")
        fun sendHeartbeat(
            @Path("roomId") roomId: String,
            @Path("sessionId") sessionId: String,
        ): Call<ResData<ResCommon>>

        @DELETE("rooms/{roomId}/sessions/{sessionId}")
        fun deleteSession(
            @Path("roomId") roomId: String,
            @Path("sessionId") sessionId: String,
        ): Call<ResData<ResCommon>>

        @PUT("rooms/{roomId}/sessions/{sessionId}")
        fun updateSession(
            @Path("roomId") roomId: String,
            @Path("sessionId") sessionId: String,
            @Body body: ReqMSBKey,
        ): Call<ResData<ResCommon>>

        /**
         * 방에 현재 존재하는 사용자들 정보 전달용
         */
        @GET("rooms/{roomId}")
        fun getRoomInfo(
            @Path("roomId") roomId: String,
            @Query("sessionId") sessionId: String? = null,
            @Query("additionalFields") additionalFields: String? = null,
        ): Call<ResData<ResRoomInfo>>
    }

    fun getCallConfigs(width: Int, height: Int, fps: Int): ResCallConfigs {
        return execute(
            api.getCallConfigs(width, height, fps)
        )
    }

    fun getChannel(channelId: String) : ResChannel {
        return execute(
            api.getChannel(channelId)
        )
    }

    fun joinRoom(roomId: String, body: ReqJoinRoom): ResJoinRoom {
        return execute(
            api.joinRoom(roomId, body)
        )
    }
    /**
     * The additionalFields query is always "call" on this path, while sessionId is sent only when
     * not null.
     */
    fun getRoomInfo(roomId: String, sessionId: String?): ResRoomInfo {
        return execute(
            api.getRoomInfo(roomId, sessionId, additionalFields = "call")
        )
    }

    fun getMe() : ResMe {
        return execute(
            api.getMe()
        )
    }

    fun postModeration(
        file: ByteArray,
        contentType: MediaType,
        callbackUrl: String? = null,
        metadata: String? = null,
        useType: String? = null,
        sdkMetadata: ModerationSdkMetadata,
        moderationServiceName: String,
    ) : ResModeration {
        // The file part is named "file" and gets a random UUID as its filename, so no two uploads
        // share a filename; its content type is taken from contentType.
        return execute(
            api.postModeration(
                file = MultipartBody.Part.createFormData(
                    "file",
                    UUID.randomUUID().toString(),
                    file.toRequestBody(contentType),
                ),
                callbackUrl = callbackUrl?.let {
                    // Optional values become parts only when given; the five ids always come from
                    // sdkMetadata.
                    MultipartBody.Part.createFormData("callbackUrl", it) },
                metadata = metadata?.let {MultipartBody.Part.createFormData("metadata", it) },
                useType = useType?.let { MultipartBody.Part.createFormData("useType", it) },
                roomId = MultipartBody.Part.createFormData("roomId", sdkMetadata.roomId),
                reporterUserId = MultipartBody.Part.createFormData("reporterUserId", sdkMetadata.reporterUserId),
                reporterSessionId = MultipartBody.Part.createFormData("reporterSessionId", sdkMetadata.reporterSessionId),
                reportedUserId = MultipartBody.Part.createFormData("reportedUserId", sdkMetadata.reportedUserId),
                reportedSessionId = MultipartBody.Part.createFormData("reportedSessionId", sdkMetadata.reportedSessionId),
                moderationServiceName = MultipartBody.Part.createFormData("moderationServiceName", moderationServiceName),
                )

        )
    }

    /**
     * 프로토콜 별 config들을 호출
     */
    fun getEndpointConfigs(fields: String? = null) : ResEndpointConfigs {
        return execute(
            api.getEndpointConfigs(fields)
        )
    }

    /**
     * These three methods discard the returned data but still throw ServiceException when the call
     * fails.
     */
    fun sendHeartbeat(roomId: String, sessionId: String) {
        execute(api.sendHeartbeat(roomId, sessionId))
    }

    fun leaveRoom(roomId: String, sessionId: String) {
        execute(api.deleteSession(roomId, sessionId))
    }

    fun updateSession(roomId: String, sessionId: String, body: ReqMSBKey) {
        execute(api.updateSession(roomId, sessionId, body))
    }

    /**
     * api call로 부터 반환된 ResData를 수행할 수 있는 wrapper
     */
    private fun <T> execute(call: Call<ResData<T>>): T {
        // Blocks until the reply arrives; an IOException from the network propagates as is and is
        // not turned into ServiceException.
        val res = call.execute()
        if (res.isSuccessful) {
            val resBody = res.body()
            // Success needs both a 2xx status and the envelope code "SUCCESS"; a 200 reply with
            // any other code falls through to the error path.
            if (resBody != null && resBody.code == "SUCCESS") {
                return resBody.data
            }
        }
        val errBody = res.errorBody()
        // Only a non-2xx response carries an error body here. A 2xx reply whose code is not
        // "SUCCESS", or whose body is null, reaches this line with errBody null, so the envelope
        // code of the 2xx body is used instead. A missing or unparsable error body still ends in
        // ServiceException.
        val errResBody = try {
            // Reads and consumes the error body; Gson returns null for a null string, which is the
            // case for every 2xx reply reaching here.
            Gson().fromJson(errBody?.string(), ErrorBody::class.java)
        } catch (e: JsonParseException) {
            null
        }
        // For example, a 400 with body code "INVALID_ROOM" gives "INVALID_ROOM", a 200 with
        // envelope code "FULLED_ROOM" gives "FULLED_ROOM", and with neither the code is "" and
        // maps to HTTP_ERROR.
        val errorCode = errResBody?.code ?: res.body()?.code ?: ""
        throw ServiceException(
            statusCode = res.raw().code,
            errorCode = errorCode,
            message = errResBody?.message ?: "",
            errorType = errorCode.toErrorCode(),
            description = errResBody?.data?.description
        )
    }

    /**
     * Called from the network interceptor for each non-2xx reply, it sends one DEV_ERROR event
     * with the method, URL and full response body.
     */
    private fun logHttpError(req: Request, res: Response) {
        try {
            val url = EventReporter2.getRequestUrl(req)
            // peekBody copies the body without consuming it, so execute can still read errorBody;
            // with Long.MAX_VALUE the whole body is buffered.
            val body = res.peekBody(Long.MAX_VALUE).string()
            val param = HashMap<String, String>().apply {
                putAll(EventReporter2.buildBaseParams(EventReporter2.EventType.DEV_ERROR))
                putAll(
                    EventReporter2.buildErrorParams(
                        errorName = "HTTP_ERROR",
                        errorCode = (8000 + res.code).toString(),
                        errorType = "client_api",
                        errorLevel = "none",
                        errorKind = "${req.method} $url",
                        errorDetail = body
                    )
                )
            }
            Logger.event(param)
        } catch (e: Exception) {
            // Any failure while building or sending the event is logged and swallowed so the HTTP
            // call itself is not disturbed.
            Logger.e(e)
        }
    }

    /**
     * Maps server error codes to HceError codes; "INVALID_ACCESS" becomes INVALID_TOKEN, and any
     * other value, including "", becomes HTTP_ERROR.
     */
    private fun String.toErrorCode() = when(this) {
        "INVALID_ROOM" -> HceError.Code.INVALID_ROOM
        "INVALID_ACCESS" -> HceError.Code.INVALID_TOKEN
        "INVALID_SESSION" -> HceError.Code.INVALID_SESSION
        "FULLED_ROOM" -> HceError.Code.FULLED_ROOM
        else -> HceError.Code.HTTP_ERROR
    }

    companion object {
        const val STOMP_PROTOCOL = "stomp"
        const val MSB_PROTOCOL = "msb"
        const val WEBRTC_PROTOCOL = "webrtc"
        const val EVENT_GATEWAY_PROTOCOL = "eventGateway"
    }
}
