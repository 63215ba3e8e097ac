/*
 * Holds a url, serviceCode and credential, plus createdAt and expiredAt Long values.
 */
package io.hce.rtcengine.net.data

data class ResEventGatewayConfig(
    val url: String,
    val serviceCode: String,
    val credential: String,
    val createdAt: Long,
    val expiredAt: Long
)
