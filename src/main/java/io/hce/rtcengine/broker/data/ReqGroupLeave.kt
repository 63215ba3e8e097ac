package io.hce.rtcengine.broker.data

import dd.c_2

/**
 * Needs both ids; there is no nullable field.
 */
data class ReqGroupLeave(
    @c_2("groupId")
    val groupId: String,
    @c_2("sessionId")
    val sessionId: String
) : ReqCommon() {

    /**
     * Fixed request name set for every instance.
     */
    @c_2("request")
    val request = "groupLeave"
}
