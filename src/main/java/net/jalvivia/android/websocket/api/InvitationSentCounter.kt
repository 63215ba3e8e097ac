/*
 * Wraps counter details in a serializable message with serial name "invitationSent", exposing them
 * untyped through DetailsProvider.
 */
package net.jalvivia.android.websocket.api

import details.DetailsProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("invitationSent")
data class InvitationSentCounter(
    val details: CounterDetails
) : DetailsProvider {
    override fun getDetailsAny(): Any = details
}
