package renledor

import app.session.member.ChatMessage
import kotlinx.coroutines.flow.StateFlow

interface VideoRoomChat {
    /**
     * Each emission is a fresh snapshot list, so collectors never see later in-place changes.
     */
    fun observeMessages(): StateFlow<List<ChatMessage>>
    /**
     * True only while the data stream reports OPEN; any other state reads as false.
     */
    fun observeDataChannelOpen(): StateFlow<Boolean>

    /** Sets [ChatMessage.Text.isActive] on text messages sent from the given session. */
    fun setTextMessageRead(sessionUserId: String)
    /** Marks every placeholder as loaded. */
    fun setModeratorMessageRead(userId: String)
    fun setLikeNotificationMessageRead(userId: String)


}
