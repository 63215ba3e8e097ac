package io.hce.rtcengine.broker.data

import dd.c_2

/**
 * Both statuses are nullable and default to null, so either may be absent.
 */
data class Subscription(

    @c_2("default")
    val default: SubscriptionStatus? = null,

    @c_2("batch")
    val batch: SubscriptionStatus? = null,
)
