/*
 * WebSocketEvent subtype decoded under the serial name visitNotification, carrying
 * NotificationDetails as its details.
 */
package net.jalvivia.android.websocket.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import websocket.WebSocketEvent

@Serializable
@SerialName("visitNotification")
data class VisitNotification(override val details: NotificationDetails) : WebSocketEvent
