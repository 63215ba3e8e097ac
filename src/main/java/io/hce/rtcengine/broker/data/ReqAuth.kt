package io.hce.rtcengine.broker.data

import dd.c_2

/**
 * Each instance also gets a fresh random id from ReqCommon.
 */
data class ReqAuth(
    @field:c_2("auth")
    val auth: String,
    @field:c_2("username")
    val username: String,
    @field:c_2("password")
    val password: String,
): ReqCommon() {
}
