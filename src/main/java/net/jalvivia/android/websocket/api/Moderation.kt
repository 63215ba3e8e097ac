/*
 * Wraps moderation details in a Payload with the serial name "moderation" and returns them
 * unchanged from getDetailsAsObject.
 */
package net.jalvivia.android.websocket.api

import fd1.Payload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName("moderation")
data class Moderation(private val details: ModerationDetails) : Payload {

    override fun getDetailsAsObject() = details
}
