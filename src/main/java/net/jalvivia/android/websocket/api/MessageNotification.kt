/*
 * Wraps notification details in a Payload with the serial name "messageNotification" and hands
 * them back from getDetailsAsObject.
 */
package net.jalvivia.android.websocket.api

import fd1.Payload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName("messageNotification")
data class MessageNotification(private val details: NotificationDetails) : Payload {

    override fun getDetailsAsObject() = details
}
