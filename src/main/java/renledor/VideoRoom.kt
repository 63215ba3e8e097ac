/*
 * Declares every operation a video call room offers its callers. It joins the store, presenter and
 * chat contracts with connection, media toggles, member selection, speaking state and moderation
 * calls, so one object serves the whole call screen.
 */
package renledor

import android.content.Context

interface VideoRoom : RenleDorStore, RenleDorPresenter, VideoRoomChat {
    fun setCallListener(listener: RenleDorListener?)
    fun connect(context: Context, token: String)
    fun setCameraPublishing(enabled: Boolean)
    fun hangUp()
    fun releaseAllAudio()
    fun unselectAllRemoteMembers()
    fun toggleMicrophone()
    fun isLocalVideoEnabled(): Boolean
    fun leaveRoom(userIds: List<String>?)
    fun getCallListener(): RenleDorListener?
    fun joinRoom(roomId: String)
    fun likeMember(sessionId: String)
    fun setSessionAndUser(sessionId: String, userId: String)
    fun dispose()
    fun toggleCamera()
    fun removeUser(userId: String)
    fun setMicAndCamera(micEnabled: Boolean, videoEnabled: Boolean)
    fun isLocalAudioEnabled(): Boolean

    fun detachVideoViews(sessionUserIds: List<String>?)
    fun selectOnlyRemoteMember(userId: String)
    fun unselectRemoteMember(userId: String)
    fun toggleRemoteAudio(userId: String)
    /**
     * Overloads the one-argument version inherited from VideoRoomChat with an extra nullable
     * state.
     */
    fun setLikeNotificationMessageRead(userId: String, state: Boolean?)
    fun setSpeakingUsers(isSpeaker: Boolean, sessionList: List<String>)
    override fun unbindViewWithId(userId: String)
    fun disableAllRemoteVideo()
    fun selectRemoteMember(userId: String)
    fun isUserSpeaking(userId: String): Boolean

    /**
     * filterNameChan defaults to null here, while VideoRoomChatImpl.sendMessage defaults it to its
     * own filter name.
     */
    fun sendMessage(content: String, filterNameChan: String? = null)
    fun isMutedByMe(userId: String): Boolean
    fun hasUser(sessionId: String): Boolean
}
