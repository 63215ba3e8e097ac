/*
 * Outgoing typing payload naming a notification type and an integer receiver ID.
 */
package net.jalvivia.android.websocket.api

import kotlinx.serialization.Serializable

@Serializable
data class TypingEventSent(
    val notificationType: String,
    val receiverId: Int
)
