/*
 * Queues incoming call invitations by arrival, exposing the oldest as current and dropping one
 * when its room is cancelled.
 */
package app.call.incoming

import net.jalvivia.android.websocket.api.VideoCallInvitationDetails

class IncomingCallStoreImpl : CallInvitationHandler {

    private var invitations = listOf<VideoCallInvitationDetails>()

    override val currentInvitation: VideoCallInvitationDetails?
        get() = invitations.firstOrNull()

    override fun onInvitationReceived(eventDetails: VideoCallInvitationDetails) {
        invitations = invitations + eventDetails
    }

    /**
     * Removes only the earliest match; an unknown room id changes nothing.
     */
    override fun onInvitationCancelled(roomId: String) {
        invitations
            .firstOrNull { it.room_id == roomId }
            ?.let { invitations = invitations - it }
    }

}
