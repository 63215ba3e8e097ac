/*
 * Holds the groupConfigureSubscription request for one group session; Gson writes each field under
 * its SerializedName key.
 */
package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

data class ReqGroupConfigureSubscription(
    @SerializedName("groupId")
    val groupId: String,
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("subscription")
    val subscription: Subscription? = null,
    @SerializedName("simulcast")
    val simulcast: Simulcast? = null,
    @SerializedName("streams")
    val streams: List<SubscriptionStream>? = null
) : ReqCommon() {
    /**
     * Set in the body rather than the constructor, so every instance carries this fixed operation
     * name.
     */
    @SerializedName("request")
    val request = "groupConfigureSubscription"

    /**
     * Unless given, default gets a new SimulcastConfigure while batch stays null.
     */
    data class Simulcast(
        @SerializedName("default")
        val default: SimulcastConfigure? = SimulcastConfigure(),
        @SerializedName("batch")
        val batch: SimulcastConfigure? = null
    )
}
