/*
 * Describes one ICE server's urls; only username and credential may be null.
 */
package io.hce.rtcengine.net.data

data class ResIceServer(
    val urls: List<String>,
    val username: String?,
    val credential: String?,
    val createdAt: Long,
    val expiredAt: Long
)
