package net.jalvivia.android.api.xl.services

import api.endpoints.VideoCallApi
import api.response.Response2
import api.response.execute2
import net.jalvivia.android.api.xl.models.videocall.JsonCall
import net.jalvivia.android.api.xl.models.videocall.JsonCallConsent
import net.jalvivia.android.api.xl.models.videocall.JsonCallInfos
import net.jalvivia.android.api.xl.models.videocall.JsonCallReceiverBody
import net.jalvivia.android.api.xl.models.videocall.JsonMetaOrigin
import net.jalvivia.android.api.xl.models.videocall.JsonRightsVideoCall
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Implements VideoCallApi with blocking Retrofit calls on the paths of VideoCallApi's constants.
 * Failures come back as a Response2 with the parsed errors; I/O and runtime failures as
 * XlException (see execute2).
 */
class RetrofitVideoCallService(private val retrofit: () -> Retrofit) : VideoCallApi {

    internal interface Service {
        @POST("/videochat/create")
        fun create(@Body body: JsonCallReceiverBody): Call<JsonCall>

        @GET("/videochat/{memberProfileId}/rights")
        fun getRights(@Path("memberProfileId") memberProfileId: String): Call<JsonRightsVideoCall>

        @GET("/videochat/{callId}")
        fun getInfos(@Path("callId") callId: String): Call<JsonCallInfos>

        @POST("/videochat/join/{callId}")
        fun join(@Path("callId") callId: String): Call<JsonCall>

        @POST("/videochat/leave/{callId}")
        fun leave(@Path("callId") callId: String): Call<Void>

        @POST("/videochat/decline/{callId}")
        fun decline(@Path("callId") callId: String): Call<Void>

        @POST("/videochat/consent")
        fun consent(@Body body: JsonCallConsent): Call<Void>
    }

    private val service: Service by lazy { retrofit().create(Service::class.java) }

    override fun createVideoCall2(memberProfileId: String, audioOnly: Boolean, eventOrigin: String): Response2<JsonCall> =
        retrofit().execute2 { service.create(JsonCallReceiverBody(memberProfileId, audioOnly, JsonMetaOrigin(eventOrigin))) }

    override fun getVideoCallRights(memberProfileId: String): Response2<JsonRightsVideoCall> =
        retrofit().execute2 { service.getRights(memberProfileId) }

    override fun getVideoCallInfos(callId: String): Response2<JsonCallInfos> =
        retrofit().execute2 { service.getInfos(callId) }

    override fun joinVideoCall(callId: String): Response2<JsonCall> =
        retrofit().execute2 { service.join(callId) }

    override fun leaveVideoCall2(callId: String): Response2<Void> =
        retrofit().execute2 { service.leave(callId) }

    override fun declineVideoCall(callId: String): Response2<Void> =
        retrofit().execute2 { service.decline(callId) }

    override fun setVideoCallConsent(callId: Int, isAccepted: Boolean): Response2<Void> =
        retrofit().execute2 { service.consent(JsonCallConsent(callId, isAccepted)) }
}
