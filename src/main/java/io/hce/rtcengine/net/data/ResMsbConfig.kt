/*
 * Holds wss, username, password and authVersion strings plus createdAt and expiredAt Longs.
 */
package io.hce.rtcengine.net.data

data class ResMsbConfig(
    val wss: String,
    val username: String,
    val password: String,
    val authVersion: String,
    val createdAt: Long,
    val expiredAt: Long
)
