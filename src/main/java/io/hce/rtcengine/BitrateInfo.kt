/*
 * Pairs a bitrate mode with the remote session it applies to.
 */
package io.hce.rtcengine

class BitrateInfo(
    val mode: Mode,
    val remoteUserSessionId: String,
) {
    enum class Mode { HIGH, LOW, AUTO }
}
