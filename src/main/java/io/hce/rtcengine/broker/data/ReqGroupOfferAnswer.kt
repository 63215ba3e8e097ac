package io.hce.rtcengine.broker.data

import dd.c_2

/**
 * Shared shape for SDP exchange; subclasses fix request and sdpType.
 */
open class ReqGroupOfferAnswer(
    @c_2("groupId")
    val groupId: String,
    @c_2("sessionId")
    val sessionId: String,
    @c_2("sdp")
    val sdp: String,
    @c_2("request")
    val request: String,
    @c_2("sdpType")
    val sdpType: String
) : ReqCommon()
