/*
 * Shared body for SDP exchange requests: subclasses fix request and sdpType, while callers supply
 * the group, the session and the SDP text.
 */
package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

open class ReqGroupOfferAnswer(
    @SerializedName("groupId")
    val groupId: String,
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("sdp")
    val sdp: String,
    @SerializedName("request")
    val request: String,
    @SerializedName("sdpType")
    val sdpType: String
) : ReqCommon()
