/*
 * Wraps one HceCall SDK session behind the VideoRoom interface, passing member state to a
 * RenleDorSessionImpl and chat to a VideoRoomChatImpl. connect must run first, because most media
 * methods check hceCall.isInitialized() and do nothing at all while it is false. joinRoom starts
 * the audio and video capturers asynchronously; their callbacks settle the local streams and turn
 * on every remote stream, and the session listener adds volume indication and speakerphone once
 * members reports a connection. Teardown is staged: leaveRoom drops views, volume indication and
 * the room, hangUp and releaseAllAudio drop audio, and dispose releases the SDK itself.
 */
package renledor

import android.content.Context
import app.session.member.ChatMessage
import app.session.member.MemberState
import io.hce.rtcengine.BitrateInfo
import io.hce.rtcengine.HceCall
import io.hce.rtcengine.HceError
import io.hce.rtcengine.HceViewListener
import io.hce.rtcengine.InitializeListener
import io.hce.rtcengine.JoinOptions
import io.hce.rtcengine.device.HceMediaController
import io.hce.rtcengine.view.HceSurfaceView
import io.hce.rtcengine.view.HceView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber
import net.jalvivia.android.video.rooms.RenleDorView

class RenleDorImpl(
    private val hceCall: HceCall
) : VideoRoom {

    /**
     * Source of the participants, listener and audioLevels values exposed below, and holder of the
     * local mic and camera flags that the media methods update.
     */
    private val members = RenleDorSessionImpl()
    /**
     * Every message, read flag and data channel query below is delegated to this object.
     */
    private val chat = VideoRoomChatImpl(RandomUsernameColorProvider())
    /**
     * Receives the initialization outcome; while null, that outcome is only logged and stored in
     * connected.
     */
    private var callListener: RenleDorListener? = null

    // Set once the SDK initialization has finished
    private val connected = MutableStateFlow(false)

    /**
     * A new instance is passed to attachRemoteVideoView for each remote binding; its first-frame
     * callback does nothing.
     */
    class FirstFrameListener : HceViewListener {
        override fun onFirstFrameAvailable(view: HceView) {
        }
    }

    /**
     * Passed to hceCall.initialize by connect; each outcome notifies callListener first and then
     * records the result in connected.
     */
    private val initializeListener = object : InitializeListener {

        override fun onInitializeError(error: HceError) {
            Timber.w("Video rooms initialization failed : ${error.e} - ${error.description}")
            callListener?.onFailure()
            connected.value = false
        }

        override fun onInitialized() {
            Timber.d("Video rooms initialized with success")
            callListener?.onReady()
            connected.value = true
        }
    }

    companion object {
        const val TAG = "RenleDor"
    }

    /**
     * Nested rather than inner, so it reaches the call through the explicit owner; enabled is the
     * local video state wanted once the capturer is running.
     */
    class VideoCapturerCallback(
        private val enabled: Boolean,
        private val owner: RenleDorImpl
    ) : HceMediaController.VideoCapturerListener {

        /**
         * Only a successful start changes streams; any SDK exception is logged and swallowed,
         * leaving streams as they were at that point.
         */
        override fun onCompleted(success: Boolean) {
            Timber.tag(TAG).d("enableVideoCapturer success : $success")
            if (success) {
                try {
                    // Each branch only flips the local video stream when it is not already in the
                    // wanted state.
                    if (!enabled && owner.isLocalVideoEnabled()) {
                        owner.hceCall.disableLocalVideoStream()
                    }
                    if (enabled && !owner.isLocalVideoEnabled()) {
                        owner.hceCall.enableLocalVideoStream()
                    }
                    // Runs whatever enabled is: after joinRoom (enabled false), local video ends
                    // off and every remote video is on.
                    owner.hceCall.enableRemoteVideoAll()
                } catch (e: Exception) {
                    Timber.tag(TAG).w(e)
                }
            }
        }

        /**
         * The capturer stays off, so the next toggleCamera sees it disabled and tries
         * enableVideoCapturer(true) again.
         */
        override fun onError(error: HceError) {
            Timber.tag(TAG).w("Video capturer not initialized : " + error.description)
            Timber.tag(TAG).w(error.description)
        }
    }

    override val participants: StateFlow<List<MemberState>>
        get() = members.participants

    override var listener: RenleDorCallback?
        get() = members.listener
        set(value) {
            members.listener = value
        }

    override val audioLevels: StateFlow<Map<String, Int>>
        get() = members.audioLevels

    override fun likeMember(sessionUserId: String) {
        members.likeMember(sessionUserId)
    }

    /**
     * Can only switch local audio and video on, never off; members still receives the requested
     * flags even when a capturer is off and no SDK call was made.
     */
    override fun setMicAndCamera(microphoneEnabled: Boolean, cameraEnabled: Boolean) {
        if (isSdkInitialized()) {
            if (isAudioCapturerEnabled() && microphoneEnabled && !isLocalAudioEnabled()) {
                hceCall.enableLocalAudio()
            }

            if (isVideoCapturerEnabled() && cameraEnabled && !isLocalVideoEnabled()) {
                hceCall.enableLocalVideoStream()
            }
            members.setLocalMediaState(microphoneEnabled, cameraEnabled)
        }
    }

    /**
     * A null destination uses the one-argument chat overload; otherwise the message goes to that
     * session id.
     */
    override fun sendMessage(content: String, destinatorySessionId: String?) {

        if (destinatorySessionId != null) {
            chat.sendMessage(content, destinatorySessionId)

        } else {
            chat.sendMessage(content)
        }
    }

    override fun bindView(view: RenleDorView) {

        if (isSdkInitialized()) {
            // The wrapped view must be an HceSurfaceView, or the cast throws ClassCastException.
            hceCall.attachLocalVideoView(view.view as HceSurfaceView)
        }
    }

    override fun bindViewWithId(view: RenleDorView, remoteSessionUserId: String) {

        if (isSdkInitialized()) {
            val listener = FirstFrameListener()
            // Remote video is enabled and set to the LOW bitrate mode for this user before the
            // view is attached.
            hceCall.enableRemoteVideo(listOf(remoteSessionUserId))
            val bitInfo = BitrateInfo(BitrateInfo.Mode.LOW, remoteSessionUserId)
            hceCall.setRemoteBitrateInfo(listOf(bitInfo))
            hceCall.attachRemoteVideoView(
                view.view as HceSurfaceView,
                remoteSessionUserId,
                listener
            )
        }
    }

    /**
     * Compares each participant's userId with the given id; an empty participant list gives false.
     */
    override fun hasUser(sessionUserId: String) =
        members.participants.value.any { it.userId == sessionUserId }

    /**
     * With the capturer off, it is started with enabled true and local video comes on in its
     * callback; otherwise local video is flipped at once.
     */
    override fun toggleCamera() {
        if (isSdkInitialized()) {
            val isVideoCapturerEnabled = isVideoCapturerEnabled()

            if (!isVideoCapturerEnabled) {
                enableVideoCapturer(true)
            } else if (isVideoCapturerEnabled && isLocalVideoEnabled()) {
                hceCall.disableLocalVideoStream()

            } else if (isVideoCapturerEnabled && !isLocalVideoEnabled()) {
                hceCall.enableLocalVideoStream()
            }
            // Runs in all three branches, including while the capturer start is still pending.
            members.toggleLocalVideo()
        }
    }

    override fun setTextMessageRead(sessionUserId: String) {
        chat.setTextMessageRead(sessionUserId)
    }

    override fun connect(context: Context, userToken: String) {
        // Only the first call initializes; later calls just log, so callListener gets no second
        // onReady or onFailure.
        if (!hceCall.isInitialized()) {
            Timber.tag(TAG).d("Start initialization.")
            hceCall.initialize(context, userToken, initializeListener)

        } else {
            Timber.tag(TAG).d("Already initializated.")
        }
    }

    override fun isLocalVideoEnabled() = hceCall.isLocalVideoStreamEnabled()

    override fun getCallListener() = callListener

    /**
     * Not guarded by isSdkInitialized; both capturers start with the default false, so mic and
     * camera end off while remote audio and video are enabled by their callbacks.
     */
    override fun joinRoom(roomId: String) {
        enableAudioCapturer()
        enableVideoCapturer()
        val joinOption = JoinOptions()
        joinOption.remoteVideoEnabled = true
        hceCall.join(roomId, joinOption, members.createSessionListener {
            // Local and remote volume indication (argument 500) and speakerphone are only switched
            // on when members reports the session connected.
            if (members.isConnected) {
                hceCall.enableLocalAudioVolumeIndication(500)
                hceCall.enableRemoteAudioVolumeIndication(500)
                hceCall.mediaController?.enableSpeakerphone()
            }
        })
    }

    override fun isMutedByMe(sessionUserId: String) =
        members.getMemberBySessionId(sessionUserId).isMutedByMe

    override fun setCallListener(value: RenleDorListener?) {
        callListener = value
    }

    override fun onUserSelected(remoteSessionUserId: String) {
        if (isSdkInitialized()) {
            hceCall.detachRemoteVideoView(remoteSessionUserId)
        }
    }

    /**
     * True when the member's audio is on and the local user has not muted them; toggleRemoteAudio
     * uses it to choose its direction.
     */
    override fun isUserSpeaking(sessionUserId: String) =
        with(members.getMemberBySessionId(sessionUserId)) {
            isAudioEnabled && !isMutedByMe
        }

    /**
     * Updates member state first, then looks the member up by aboId and stops their remote audio
     * and video by session id; no initialization check.
     */
    fun removeParticipant(aboId: String) {
        members.updateAboState(aboId)
        val sessionId = members.getMemberByAboId(aboId).sessionId
        hceCall.disableRemoteAudio(listOf(sessionId))
        hceCall.disableRemoteVideo(listOf(sessionId))
    }

    fun removeContent(aboId: String) {
        chat.markUserLeft(aboId)
    }

    fun releaseLocalAudio() {
        // members is cleared only when the SDK reports local audio on; otherwise neither side
        // changes.
        if (isLocalAudioEnabled()) {
            hceCall.disableLocalAudio()
            members.clearLocalAudio()
        }
    }

    /**
     * Any exception from the SDK is logged and not rethrown.
     */
    fun disableAllRemoteAudio() {
        try {
            Timber.tag(TAG).d("Disable remote audio all")
            hceCall.disableRemoteAudioAll()
        } catch (e: Exception) {
            Timber.tag(TAG).w(e)
        }
    }

    /**
     * A null mediaController counts as a disabled capturer, so the toggle methods then call
     * enableAudioCapturer, which only logs.
     */
    fun isAudioCapturerEnabled(): Boolean {
        return hceCall.mediaController?.isAudioCapturerEnabled() ?: false
    }

    fun isSdkInitialized(): Boolean {
        val isInitialized = hceCall.isInitialized()
        // Logs on every check, and most public methods make one.
        Timber.tag(TAG).d("Is sdk initialized : $isInitialized")
        return isInitialized
    }

    /**
     * Same null rule as isAudioCapturerEnabled.
     */
    fun isVideoCapturerEnabled() =
        hceCall.mediaController?.isVideoCapturerEnabled() ?: false

    override fun unbindViewWithId(sessionUserId: String) {
        if (isSdkInitialized()) {
            // Reverse of bindViewWithId: remote video is disabled before the view is detached.
            hceCall.disableRemoteVideo(listOf(sessionUserId))
            hceCall.detachRemoteVideoView(sessionUserId)
        }
    }

    /**
     * enabled is the local mic state wanted once the capturer runs; if the capturer is already
     * running, nothing happens and enabled is not applied.
     */
    fun enableAudioCapturer(
        enabled: Boolean = false
    ) {
        val mediaController = hceCall.mediaController
        if (mediaController != null) {
            if (!mediaController.isAudioCapturerEnabled()) {
                mediaController.enableAudioCapturer(object :
                    HceMediaController.AudioCapturerListener {
                    // Same sequence as VideoCapturerCallback: align local audio with enabled, then
                    // enable every remote audio stream; exceptions are logged and swallowed.
                    override fun onCompleted() {
                        try {
                            Timber.tag(TAG).d("Audio capturer well initialized")
                            Timber.tag(TAG).d("isMemberMeMicrophoneEnabled : ${isLocalAudioEnabled()}")
                            if (!enabled && isLocalAudioEnabled()) {
                                Timber.tag(TAG).d("Disable MemberMe microphone")
                                hceCall.disableLocalAudio()
                            }

                            if (enabled && !isLocalAudioEnabled()) {
                                Timber.tag(TAG).d("Enable MemberMe microphone")
                                hceCall.enableLocalAudio()
                            }

                            Timber.tag(TAG).d("Enable all Members microphone")
                            hceCall.enableRemoteAudioAll()
                        } catch (e: Exception) {
                            Timber.tag(TAG).w(e)
                        }
                    }

                    override fun onError(error: HceError) {
                        Timber.tag(TAG).w("Audio capturer not initialized : " + error.description)
                        Timber.tag(TAG).w(error.description)
                    }
                })
            }
        } else {
            Timber.tag(TAG).w("hceCall.mediaController is null")
        }
    }

    /**
     * As with audio, an already running capturer means no callback, so enabled has no effect.
     */
    fun enableVideoCapturer(enabled: Boolean = false) {
        val mediaController = hceCall.mediaController
        if (mediaController != null) {
            if (!mediaController.isVideoCapturerEnabled()) {
                mediaController.enableVideoCapturer(
                    VideoCapturerCallback(
                        enabled,
                        this
                    )
                )
            }
        } else {
            Timber.tag(TAG).w("hceCall.mediaController is null")
        }
    }

    override fun leaveRoom(userIds: List<String>?) {
        if (isSdkInitialized()) {
            // Speakerphone and views are released even when members does not report a connection.
            hceCall.mediaController?.disableSpeakerphone()
            hceCall.detachLocalVideoView()

            userIds?.forEach {
                hceCall.detachRemoteVideoView(it)
            }

            try {
                // Volume indication is only switched off and the room only left when connected;
                // failures are logged so members and chat are reset in any case.
                if (members.isConnected) {
                    hceCall.disableLocalAudioVolumeIndication()
                    hceCall.disableRemoteAudioVolumeIndication()
                    hceCall.leave()
                }
            } catch (e: Exception) {
                Timber.tag(TAG).w("Error on leave room : $e")
            }

            members.reset()
            chat.reset()
        }
    }

    override fun dispose() {
        // Ends the SDK session; a later connect initializes again, since isInitialized then
        // reports false.
        if (isSdkInitialized()) {
            hceCall.dispose()
        }
    }

    /**
     * Removes the user from media first, then marks them as gone in chat.
     */
    override fun removeUser(aboId: String) {
        removeParticipant(aboId)
        removeContent(aboId)
    }

    override fun observeMessages(): StateFlow<List<ChatMessage>> {
        return chat.observeMessages()
    }

    /**
     * Same steps as releaseAllAudio: local audio first, then every remote audio stream.
     */
    override fun hangUp() {

        if (isSdkInitialized()) {
            releaseLocalAudio()
            disableAllRemoteAudio()
        }
    }

    override fun setModeratorMessageRead(userId: String) {
        chat.setModeratorMessageRead(userId)
    }

    /**
     * Both overloads end in the same chat call.
     */
    override fun setLikeNotificationMessageRead(userId: String, state: Boolean?) {
        chat.setLikeNotificationMessageRead(userId)
    }

    override fun releaseAllAudio() {
        if (isSdkInitialized()) {
            releaseLocalAudio()
            disableAllRemoteAudio()
        }
    }

    override fun detachVideoViews(sessionUserIds: List<String>?) {

        if (isSdkInitialized()) {
            hceCall.detachLocalVideoView()
            sessionUserIds?.forEach {
                hceCall.detachRemoteVideoView(it)
            }
        }
    }

    override fun observeDataChannelOpen(): StateFlow<Boolean> {
        return chat.observeDataChannelOpen()
    }

    /**
     * Only the false case touches local video, clearing members before the SDK stream; every
     * remote video is switched off whatever the argument.
     */
    override fun setCameraPublishing(enabled: Boolean) {

        if (isSdkInitialized()) {
            try {
                if (!enabled && isLocalVideoEnabled()) {
                    members.clearLocalVideo()
                    hceCall.disableLocalVideoStream()
                }
                hceCall.disableRemoteVideoAll()
            } catch (e: Exception) {
                Timber.tag(TAG).w(e)
            }
        }
    }

    override fun setSpeakingUsers(
        microphoneEnabled: Boolean,
        remoteParticipantNotMutedIds: List<String>
    ) {
        if (isSdkInitialized()) {

            // Remote video is restored only when the microphone is off; that call's failure is
            // logged, while a failure of enableRemoteAudio below is not caught.
            if (!microphoneEnabled) {
                try {
                    Timber.tag(TAG).d("OnResume - Enable remote video all")
                    hceCall.enableRemoteVideoAll()
                } catch (e: Exception) {
                    Timber.tag(TAG).w("OnResume - Enable remote video all failed : $e")
                }
            }
            // Enables remote audio just for the listed ids; other streams are left as they are.
            hceCall.enableRemoteAudio(remoteParticipantNotMutedIds)
        }
    }

    override fun unselectAllRemoteMembers() {
        members.resetHighlightedMembers()
    }

    /**
     * Toggles local audio the same way toggleCamera toggles video: the first call starts the
     * capturer with the microphone on, later calls flip the microphone.
     */
    override fun toggleMicrophone() {
        if (isSdkInitialized()) {
            val isAudioCapturerEnabled = isAudioCapturerEnabled()
            Timber.tag(TAG).d("Audio capturer enabled : $isAudioCapturerEnabled")
            if (!isAudioCapturerEnabled) {
                // Local audio comes on in the capturer callback, after members has already been
                // toggled below.
                enableAudioCapturer(true)
            } else if (isAudioCapturerEnabled && isLocalAudioEnabled()) {
                hceCall.disableLocalAudio()
            } else if (isAudioCapturerEnabled && !isLocalAudioEnabled()) {
                hceCall.enableLocalAudio()
            }
            // Runs in every branch, including while the capturer start is pending.
            members.toggleLocalMute()
        }
    }

    override fun isLocalAudioEnabled(): Boolean = hceCall.isLocalAudioEnabled()

    override fun setLikeNotificationMessageRead(userId: String) {
        chat.setLikeNotificationMessageRead(userId)
    }

    override fun selectOnlyRemoteMember(sessionUserId: String) {
        members.selectOnlyRemoteMember(sessionUserId)
    }

    override fun unselectRemoteMember(sessionUserId: String) {
        members.resetRemoteMember(sessionUserId)
    }

    override fun toggleRemoteAudio(sessionUserId: String) {
        if (isSdkInitialized()) {
            // Example: a member with audio on and not muted is speaking, so their audio is
            // disabled and the muted-by-me flag flips to true.
            if (!isUserSpeaking(sessionUserId)) {
                hceCall.enableRemoteAudio(listOf(sessionUserId))
            } else {
                hceCall.disableRemoteAudio(listOf(sessionUserId))
            }
            members.toggleRemoteMutedByMe(sessionUserId)
        }
    }

    override fun disableAllRemoteVideo() {
        if (isSdkInitialized()) {
            try {
                hceCall.disableRemoteVideoAll()
            } catch (e: Exception) {
                Timber.tag(TAG).w(e)
            }
        }
    }

    override fun selectRemoteMember(sessionUserId: String) {
        members.selectRemoteMember(sessionUserId)
    }

    override fun setSessionAndUser(sessionUserId: String, userId: String) {
        // Fetches the SDK data stream for this session and hands it, with both ids, to chat.
        val dataStream = hceCall.getDataStream(sessionUserId)
        chat.initialize(sessionUserId, userId, dataStream)
    }
}
