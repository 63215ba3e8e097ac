/*
 * Wraps a received typing detail as a DetailedEvent.
 */
package net.jalvivia.android.websocket.api

import events.DetailedEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("typing")
data class TypingEventReceived(override val details: TypingEventReceivedDetail) : DetailedEvent<TypingEventReceivedDetail>
