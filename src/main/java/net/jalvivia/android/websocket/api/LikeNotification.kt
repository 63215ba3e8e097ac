/*
 * Carries notification details as a serializable message with serial name "likeNotification",
 * returned untyped through the DetailsProvider contract.
 */
package net.jalvivia.android.websocket.api

import details.DetailsProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("likeNotification")
data class LikeNotification(
    val details: NotificationDetails
) : DetailsProvider {
    override fun getDetailsAny(): Any = details
}
