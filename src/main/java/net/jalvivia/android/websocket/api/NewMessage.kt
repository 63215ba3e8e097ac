/*
 * WebSocket event carrying MessageDetails; in polymorphic serialization its type tag is
 * newMessageReceived.
 */
package net.jalvivia.android.websocket.api

import event.WebSocketEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("newMessageReceived")
public data class NewMessage(override val details: MessageDetails) : WebSocketEvent<MessageDetails>
