/*
 * Serializable sender information for a notification; an absent senderIsAnonymous decodes as null.
 */
package net.jalvivia.android.websocket.api

import kotlinx.serialization.Serializable

@Serializable
public data class NotificationDetails(
    val pseudo: String,
    val senderId: Int,
    val senderIsAnonymous: Boolean? = null,
)
