package net.jalvivia.android.websocket.api

import event.Event
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Event received when a video call is initiated by someone
 *
 * @param details instance of [VideoCallInvitationDetails]
 */
@Serializable
@SerialName("videochat_invitation_received")
data class VideoCallInvitation(
    val details: VideoCallInvitationDetails
) : Event {
    /**
     * Untyped view of details; readers of Event.data must cast to VideoCallInvitationDetails.
     */
    override val data: Any?
        get() = details
}
