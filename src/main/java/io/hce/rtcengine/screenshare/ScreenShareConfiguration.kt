/*
 * Holds the width, height and maximum frame rate for a screen share.
 */
package io.hce.rtcengine.screenshare

data class ScreenShareConfiguration(
    val width: Int,
    val height: Int,
    val maxFps: Int
)
