/*
 * Holds a nullable fixedTrack flag bound to the JSON key fixedTrack.
 */
package io.hce.rtcengine.net.data

import com.google.gson.annotations.SerializedName

data class CallControl(
  @SerializedName("fixedTrack") val fixedTrack: Boolean?
)
