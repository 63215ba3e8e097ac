/*
 * Holds the groupJoin request that sends a local SDP to join a group, with caller identity in
 * userData and a version string; Gson writes each field under its SerializedName key and adds the
 * fixed request name.
 */
package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

data class ReqGroupJoin(
    @SerializedName("groupId")
    val groupId: String?,
    @SerializedName("sdpType")
    val sdpType: String,
    @SerializedName("sdp")
    val sdp: String,
    @SerializedName("subscription")
    val subscription: Subscription?,
    @SerializedName("userData")
    val userData: UserData,
    @SerializedName("simulcast")
    val simulcast: Simulcast = Simulcast(),
    @SerializedName("version")
    val version: String
) : ReqCommon() {

    @SerializedName("request")
    val request = "groupJoin"

    data class UserData(
        @SerializedName("applicationId")
        val applicationId: String,
        @SerializedName("roomId")
        val roomId: String,
        @SerializedName("callId")
        val callId: String,
        @SerializedName("userId")
        val userId: String,
        @SerializedName("sessionId")
        val sessionId: String,
        @SerializedName("callType")
        val callType: CallType
    ) {
        enum class CallType {
            VIDEO,
            AUDIO
        }
    }

    /**
     * Unlike the configure-subscription variant, default here is non-null and there is no batch
     * setting.
     */
    data class Simulcast(
        @SerializedName("default")
        val default: SimulcastConfigure = SimulcastConfigure()
    )
}
