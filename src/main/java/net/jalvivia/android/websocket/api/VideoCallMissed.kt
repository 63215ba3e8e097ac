/*
 * WebSocketEvent subtype decoded under the serial name videochat_terminated, carrying
 * MissedCallDetails as its details.
 */
package net.jalvivia.android.websocket.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import websocket.WebSocketEvent

@Serializable
@SerialName("videochat_terminated")
data class VideoCallMissed(override val details: MissedCallDetails) : WebSocketEvent
