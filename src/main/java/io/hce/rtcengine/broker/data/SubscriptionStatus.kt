package io.hce.rtcengine.broker.data

import dd.c_2

/**
 * Null means the flag was not given, which differs from false.
 */
data class SubscriptionStatus(
    @c_2("audio")
    val audio: Boolean? = null,

    @c_2("video")
    val video: Boolean? = null,
)
