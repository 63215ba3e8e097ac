package io.hce.rtcengine.net.data

import dd.c_2

/**
 * Nullable, so an absent fixedTrack stays null rather than false.
 */
data class CallControl(
  @c_2("fixedTrack") val fixedTrack: Boolean?
)
