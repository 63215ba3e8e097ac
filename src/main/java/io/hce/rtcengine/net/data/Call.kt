package io.hce.rtcengine.net.data

import com.google.gson.annotations.SerializedName

/**
 * Each field is bound to the JSON key named in its SerializedName annotation, so renaming a property keeps
 * the wire name.
 */
data class Call(
  @SerializedName("id") val id: String,
  @SerializedName("channel") val channel: String,
  @SerializedName("mediaServerGroupId") val mediaServerGroupId: String? = null, // Optional field for media server group ID
  @SerializedName("control") val control: CallControl? // Optional field for fixed track control
)
