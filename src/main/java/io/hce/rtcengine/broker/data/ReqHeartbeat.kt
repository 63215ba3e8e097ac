package io.hce.rtcengine.broker.data

import dd.c_2

/**
 * Keep-alive message whose only own field is its request name.
 */
class ReqHeartbeat : ReqCommon() {
    @c_2("request")
    val request: String = "heartbeat"
}
