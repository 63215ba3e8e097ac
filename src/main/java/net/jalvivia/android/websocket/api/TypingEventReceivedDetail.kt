/*
 * Carries the sender ID of a received typing event, as a string.
 */
package net.jalvivia.android.websocket.api

import kotlinx.serialization.Serializable

@Serializable
data class TypingEventReceivedDetail(val senderId: String)
