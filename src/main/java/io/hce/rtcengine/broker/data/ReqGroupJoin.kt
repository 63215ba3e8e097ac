package io.hce.rtcengine.broker.data

import dd.c_2

/**
 * GroupId may be null, unlike the other group requests; sdp and sdpType travel with the join
 * itself.
 */
data class ReqGroupJoin(
    @c_2("groupId")
    val groupId: String?,
    @c_2("sdpType")
    val sdpType: String,
    @c_2("sdp")
    val sdp: String,
    @c_2("subscription")
    val subscription: Subscription?,
    @c_2("userData")
    val userData: UserData,
    @c_2("simulcast")
    val simulcast: Simulcast = Simulcast(),
    @c_2("version")
    val version: String
) : ReqCommon() {

    /**
     * Constant request name, kept out of the data-class equality.
     */
    @c_2("request")
    val request = "groupJoin"

    /**
     * Identifies the caller; every field is required, with no defaults.
     */
    data class UserData(
        @c_2("applicationId")
        val applicationId: String,
        @c_2("roomId")
        val roomId: String,
        @c_2("callId")
        val callId: String,
        @c_2("userId")
        val userId: String,
        @c_2("sessionId")
        val sessionId: String,
        @c_2("callType")
        val callType: CallType
    ) {
        enum class CallType {
            VIDEO,
            AUDIO
        }
    }

    /**
     * Always carries a default SimulcastConfigure, never null, unlike the subscription variant.
     */
    data class Simulcast(
        @c_2("default")
        val default: SimulcastConfigure = SimulcastConfigure()
    )
}
