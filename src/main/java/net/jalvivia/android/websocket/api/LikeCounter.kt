/*
 * Serializable message with serial name "likeCounter" that carries counter details and returns
 * them untyped via getDetailsAny.
 */
package net.jalvivia.android.websocket.api

import details.DetailsProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("likeCounter")
data class LikeCounter(
    val details: CounterDetails
) : DetailsProvider {
    override fun getDetailsAny(): Any = details
}
