package io.hce.rtcengine.broker.data

import dd.c_2

/**
 * Status and simulcast are nullable but have no defaults, so callers must pass them explicitly.
 */
data class SubscriptionStream(

    @c_2("msid")
    val msid: String,

    @c_2("status")
    val status: SubscriptionStatus?,

    @c_2("simulcast")
    val simulcast: SimulcastConfigure?,

    )
