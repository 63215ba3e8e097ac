package io.hce.rtcengine.broker.data

import dd.c_2

/**
 * Nullable fields default to null, so a request can change only subscription, simulcast or streams
 * and leave the rest out.
 */
data class ReqGroupConfigureSubscription(
    @c_2("groupId")
    val groupId: String,
    @c_2("sessionId")
    val sessionId: String,
    @c_2("subscription")
    val subscription: Subscription? = null,
    @c_2("simulcast")
    val simulcast: Simulcast? = null,
    @c_2("streams")
    val streams: List<SubscriptionStream>? = null
) : ReqCommon() {
    /**
     * Fixed request name; as a body property it stays outside equals, copy and toString.
     */
    @c_2("request")
    val request = "groupConfigureSubscription"

    /**
     * Default starts as a fresh SimulcastConfigure, while batch stays null unless given.
     */
    data class Simulcast(
        @c_2("default")
        val default: SimulcastConfigure? = SimulcastConfigure(),
        @c_2("batch")
        val batch: SimulcastConfigure? = null
    )
}
