/*
 * Pairs a stream's required msid with an optional subscription status and optional simulcast
 * settings.
 */
package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

data class SubscriptionStream(

    @SerializedName("msid")
    val msid: String,

    @SerializedName("status")
    val status: SubscriptionStatus?,

    @SerializedName("simulcast")
    val simulcast: SimulcastConfigure?,

    )
