/*
 * Serializable conversation counter, serialized under the name "conversationCounter", that wraps
 * one CounterDetails value.
 */
package net.jalvivia.android.websocket.api

import counter.CounterContract
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("conversationCounter")
@Serializable
data class ConversationCounter(val details: CounterDetails): CounterContract {
    /**
     * Satisfies CounterContract by returning the wrapped details typed as Any.
     */
    override fun details(): Any {
        return details
    }
}
