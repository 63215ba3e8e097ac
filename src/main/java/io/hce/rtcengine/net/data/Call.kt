package io.hce.rtcengine.net.data

import dd.c_2

/**
 * Each field is bound to the JSON key named in its c_2 annotation, so renaming a property keeps
 * the wire name.
 */
data class Call(
  @c_2("id") val id: String,
  @c_2("channel") val channel: String,
  @c_2("mediaServerGroupId") val mediaServerGroupId: String? = null, // Optional field for media server group ID
  @c_2("control") val control: CallControl? // Optional field for fixed track control
)
