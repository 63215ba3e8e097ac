/*
 * Groups two optional subscription statuses under the JSON keys "default" and "batch"; either may
 * be null.
 */
package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

data class Subscription(

    @SerializedName("default")
    val default: SubscriptionStatus? = null,

    @SerializedName("batch")
    val batch: SubscriptionStatus? = null,
)
