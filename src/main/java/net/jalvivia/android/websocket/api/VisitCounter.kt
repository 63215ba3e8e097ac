/*
 * WebSocketEvent subtype decoded under the serial name visitCounter, carrying CounterDetails as
 * its details.
 */
package net.jalvivia.android.websocket.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import websocket.WebSocketEvent

@Serializable
@SerialName("visitCounter")
data class VisitCounter(override val details: CounterDetails) : WebSocketEvent
