/*
 * Serializes a typing notice for the given receiver to JSON, using the shared WebSocketJson
 * settings, and sends it as text through this client.
 */
package net.jalvivia.android.websocket.api

import websocket.WebSocketClient
import websocket.WebSocketJson

fun WebSocketClient.sendTypingEvent(receiverId: Int) {
    sendText(
        WebSocketJson.json()
            .encodeToString(
                TypingEventSent.serializer(),
                TypingEventSent(
                    notificationType = "typing",
                    receiverId = receiverId
                )
            )
    )
}
