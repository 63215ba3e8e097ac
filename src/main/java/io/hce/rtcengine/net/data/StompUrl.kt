/*
 * Holds two address strings, kept under the names tls and wss.
 */
package io.hce.rtcengine.net.data

data class StompUrl(
    val tls: String,
    val wss: String
)
