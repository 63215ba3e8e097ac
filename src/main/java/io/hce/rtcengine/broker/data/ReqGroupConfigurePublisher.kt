package io.hce.rtcengine.broker.data

import dd.c_2

data class ReqGroupConfigurePublisher(
    @field:c_2("groupId")
    val groupId: String,
    @field:c_2("sessionId")
    val sessionId: String,
    @field:c_2("stream")
    val stream: MediaStatus
): ReqCommon() {
    /**
     * The request name is fixed per class, so callers never set it.
     */
    @field:c_2("request")
    val request: String = "groupConfigurePublisher"
}
