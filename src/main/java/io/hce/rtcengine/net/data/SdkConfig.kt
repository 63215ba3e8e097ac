/*
 * Holds a single SDK flag, useLeaderVideo, which is false unless set.
 */
package io.hce.rtcengine.net.data

data class SdkConfig(
    val useLeaderVideo: Boolean = false
)
