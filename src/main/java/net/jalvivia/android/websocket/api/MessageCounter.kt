package net.jalvivia.android.websocket.api

import details.DetailsProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("messageCounter")
data class MessageCounter(
    val details: CounterDetails
) : DetailsProvider {
    override fun getDetailsAny(): Any = details
}
