/*
 * Wraps a list of ICE servers, the only setting this type carries.
 */
package io.hce.rtcengine.net.data

data class ResWebRTCConfig(
    val iceServers: List<ResIceServer>
)
