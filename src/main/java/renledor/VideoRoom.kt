package renledor

import android.content.Context

interface VideoRoom : RenleDorStore, RenleDorPresenter, VideoRoomChat {
    fun setCallListener(listener: RenleDorListener?)
    fun connect(context: Context, token: String)
    fun setMicrophoneEnabled(enabled: Boolean)
    fun hangUp()
    fun startScreenShare()
    fun pauseVideo()
    fun resumeVideo()
    fun isLocalVideoEnabled(): Boolean
    fun setUserIds(userIds: List<String>?)
    fun getCallState(): RenleDorListener?
    fun setRoomName(first: String)
    fun setSessionId(sessionId: String)
    fun setSessionAndUser(sessionId: String, userId: String)
    fun dispose()
    fun startCall()
    fun removeUser(userId: String)
    fun setMicAndCamera(micEnabled: Boolean, videoEnabled: Boolean)
    fun isLocalAudioEnabled(): Boolean

    fun setInvitedUsers(displayUsers: List<String>?)
    fun muteUser(userId: String)
    fun unmuteUser(userId: String)
    fun addUser(userId: String)
    fun setUserMuted(userId: String, muted: Boolean?)
    fun setSpeakingUsers(isSpeaker: Boolean, sessionList: List<String>)
    override fun onRemoteAudio(userId: String)
    fun resetRoom()
    fun setRoomId(roomId: String)
    fun isUserSpeaking(userId: String): Boolean

    /**
     * A null filterNameChan here is passed through as given and does not pick up the
     * implementation's default filter name.
     */
    fun sendMessage(content: String, filterNameChan: String? = null)
    fun isSelfUser(userId: String): Boolean
    fun hasUser(sessionId: String): Boolean
}
