/*
 * Audio and video flags are nullable, so an unset flag stays distinct from false.
 */
package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

data class SubscriptionStatus(
    @SerializedName("audio")
    val audio: Boolean? = null,

    @SerializedName("video")
    val video: Boolean? = null,
)
