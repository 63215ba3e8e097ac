package io.hce.rtcengine

/**
 * Capture resolutions; the bitrate tables of app/call/PeerSession branch on the ordinal.
 */
enum class Resolution(val width: Int, val height: Int) {
    Video640x480(640, 480),
    Video1280x720(1280, 720)
}
