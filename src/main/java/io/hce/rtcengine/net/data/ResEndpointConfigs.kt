/*
 * Bundles the webrtc, stomp, eventGateway and msb settings into one value.
 */
package io.hce.rtcengine.net.data

data class ResEndpointConfigs(
    val webrtc: ResWebRTCConfig,
    val stomp: ResConnectionConfig,
    val eventGateway: ResEventGatewayConfig,
    val msb: ResMsbConfig
)
