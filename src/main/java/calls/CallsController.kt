package calls

import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.call.incoming.CallData
import app.call.incoming.CallTrackingEvents
import app.call.incoming.IncomingCallNotifPopupWindow
import app.call.incoming.IncomingCallNotifViewModelFactory
import app.call.incoming.IncomingCallStoreImpl
import app.call.incoming2.DeclineCallViewModel
import app.navigation.AppRouter
import app.tracker.EventTracker
import live.store.LiveObserverRegistry
import net.jalvivia.android.websocket.api.VideoCallInvitation
import net.jalvivia.android.websocket.api.VideoCallInvitationDetails
import net.jalvivia.android.websocket.api.VideoCallMissed

/**
 * The incoming calls of the logged-in host: an invitation received on the websocket shows the
 * call popup over the screen, accepting it opens the call (its result comes back to the host with
 * the popup's request code), declining it tells the server; a call that ends unanswered removes
 * its popup. The host subscribes the two listeners to its event bus while it is started.
 */
class CallsController(
    private val tracker: EventTracker,
    private val router: AppRouter,
    private val resources: Resources,
    private val activity: AppCompatActivity,
    private val configuration: CallsConfiguration,
    liveObserverRegistry: LiveObserverRegistry,
    viewModelFactoryProvider: () -> IncomingCallNotifViewModelFactory,
    private val popupProvider: () -> IncomingCallNotifPopupWindow
) {

    private val invitations = IncomingCallStoreImpl()

    private val declineViewModel by lazy {
        ViewModelProvider(activity, viewModelFactoryProvider()).get(DeclineCallViewModel::class.java)
    }

    private var popup: IncomingCallNotifPopupWindow? = null

    /** The websocket hands its events over on its own thread; the popup is shown on the main one. */
    val invitationListener: (VideoCallInvitation) -> Unit = { invitation ->
        activity.runOnUiThread {
            invitations.onInvitationReceived(invitation.details)
            // One popup at a time: a second caller waits until the first call is answered or missed.
            if (popup?.isShowing != true) {
                invitations.currentInvitation?.let(::show)
            }
        }
    }

    val missedCallListener: (VideoCallMissed) -> Unit = { missed -> activity.runOnUiThread { onMissed(missed) } }

    private fun onMissed(missed: VideoCallMissed) {
        val roomId = missed.details.getRoomId()
        if (invitations.currentInvitation?.room_id == roomId) {
            popup?.dismissPopup()
            popup = null
            track(CallTrackingEvents.NotificationEvents.MISSED_CALL_RECEIVER, missed.details.isAudioOnly())
        }
        invitations.onInvitationCancelled(roomId)
        if (popup?.isShowing != true) {
            invitations.currentInvitation?.let(::show)
        }
    }

    private fun show(invitation: VideoCallInvitationDetails) {
        val window = popupProvider()
        window.listener = object : IncomingCallNotifPopupWindow.CallNotifListener {
            override fun onShown() {
                track(CallTrackingEvents.NotificationEvents.CALL_NOTIFICATION_DISPLAY, invitation.audio_only)
            }

            override fun onAccept() {
                track(CallTrackingEvents.NotificationEvents.ACCEPT_TAP, invitation.audio_only)
                done(invitation)
                activity.startActivityForResult(
                    callIntent(invitation),
                    IncomingCallNotifPopupWindow.NOTIFICATION_ID
                )
            }

            override fun onDecline() {
                track(CallTrackingEvents.NotificationEvents.DECLINE_TAP, invitation.audio_only)
                done(invitation)
                declineViewModel.declineCall(invitation.room_id)
            }
        }
        popup = window
        window.showPopup(
            CallData(
                roomId = invitation.room_id,
                callerId = invitation.sender_id,
                title = invitation.sender_nickname,
                subtitle = resources.getString(
                    if (invitation.audio_only) configuration.audioSubtitle else configuration.videoSubtitle
                ),
                photoUrl = invitation.sender_photo_url,
                fallbackCallerImage = configuration.fallbackCallerImage,
                icon = if (invitation.audio_only) configuration.audioIcon else configuration.videoIcon,
                trackingLabel = mediaType(invitation.audio_only)
            )
        )
    }

    private fun done(invitation: VideoCallInvitationDetails) {
        popup = null
        invitations.onInvitationCancelled(invitation.room_id)
    }

    /** The JOIN_CALL intents: the audio one (is.audio true) or the video one. */
    private fun callIntent(invitation: VideoCallInvitationDetails) =
        if (invitation.audio_only) {
            router.eventNavigation.createJoinAudioCallIntent(invitation.room_id, invitation.sender_id)
        } else {
            router.eventNavigation.createJoinVideoCallIntent(invitation.room_id, invitation.sender_id)
        }

    private fun track(action: String, audioOnly: Boolean) {
        tracker.reportEvent(CallTrackingEvents.CallTypeEvents.CALL, action, mediaType(audioOnly))
    }

    private fun mediaType(audioOnly: Boolean) =
        if (audioOnly) CallTrackingEvents.MediaTypeEvents.AUDIO else CallTrackingEvents.MediaTypeEvents.VIDEO
}
