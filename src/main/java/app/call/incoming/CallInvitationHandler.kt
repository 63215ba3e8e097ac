/*
 * Contract for receiving and cancelling video call invitations, the latter by room id, exposing
 * the invitation currently held, if any.
 */
package app.call.incoming

import net.jalvivia.android.websocket.api.VideoCallInvitationDetails

interface CallInvitationHandler {
  fun onInvitationReceived(video: VideoCallInvitationDetails)
  fun onInvitationCancelled(roomId: String)
  val currentInvitation: VideoCallInvitationDetails?
}
