/*
 * Serializable invitation counter, serialized under the name "invitationCounter"; same shape as
 * ConversationCounter.
 */
package net.jalvivia.android.websocket.api

import counter.CounterContract
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("invitationCounter")
@Serializable
data class InvitationCounter(val details: CounterDetails): CounterContract {
    /**
     * Satisfies CounterContract by returning the wrapped CounterDetails typed as Any.
     */
    override fun details(): Any {
        return details
    }
}
