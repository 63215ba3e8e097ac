/*
 * Keeps the chat history for a video room in a copy-on-write list and republishes a copy of it
 * through a StateFlow after each change. Outgoing text is appended locally and then sent over the
 * data stream handed to initialize. A listener on that stream appends incoming text and tracks
 * whether the channel is open. Users passed to markUserLeft are remembered, so both their earlier
 * and later messages carry isLeft. initialize must run before sendMessage, and reset empties the
 * history but keeps the stream.
 */
package renledor

import app.session.member.ChatMessage
import io.hce.rtcengine.DataChannelListener
import io.hce.rtcengine.HceDataStream
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.Logger

class VideoRoomChatImpl(
    private val usernameColorProvider: UsernameColorProvider
) : VideoRoomChat {

    /**
     * Seeded with one placeholder under DEFAULT_MESSAGE_ID, and reset puts the same placeholder
     * back.
     */
    private val messages = CopyOnWriteArrayList<ChatMessage>().apply {
        add(ChatMessage.Placeholder(DEFAULT_MESSAGE_ID))
    }
    /**
     * Starts empty rather than with the placeholder, so observers see the placeholder only after
     * the first push, for example from initialize.
     */
    private val _messagesFlow = MutableStateFlow<List<ChatMessage>>(emptyList())
    // User ids that have left; their messages are flagged as left.
    private val activeUserIds = mutableSetOf<String>()

    override fun observeMessages(): MutableStateFlow<List<ChatMessage>> = _messagesFlow

    private val _dataChannelOpen = MutableStateFlow(false)
    override fun observeDataChannelOpen(): StateFlow<Boolean> = _dataChannelOpen

    private var sessionId: String? = null
    private var aboId: String? = null
    private var dataStream: HceDataStream? = null


    /**
     * Must run before sendMessage, which throws and logs while sessionId or aboId is null.
     * Registering the listener here is what lets incoming messages and channel state reach this
     * object.
     */
    fun initialize(sessionId: String, aboId: String, dataStream: HceDataStream) {
        this.sessionId = sessionId
        this.aboId = aboId
        this.dataStream = dataStream
        this.dataStream?.setDataChannelListener(dataChannelListener)
        push()
    }

    fun addJoinMessage(userId: String, rejoin: Boolean?) {
        // A null rejoin counts as false. Each new join starts with isJoined false until
        // setLikeNotificationMessageRead flips it.
        messages.add(ChatMessage.Join(userId = userId, isJoined = false, isMuted = rejoin == true))
        push()
    }

    override fun setTextMessageRead(sessionUserId: String) {
        for (i in messages.indices) {
            val msg = messages[i]
            // Matched by sessionId, so every text from that session is flagged, own messages
            // included.
            if (msg is ChatMessage.Text && msg.sessionId == sessionUserId) {
                messages[i] = msg.copy(isActive = true)
            }
        }
        push()
    }

    override fun setModeratorMessageRead(userId: String) {
        for (i in messages.indices) {
            val msg = messages[i]
            if (msg is ChatMessage.Placeholder) {
                messages[i] = msg.copy(isLoaded = true)
            }
        }
        push()
    }

    override fun setLikeNotificationMessageRead(userId: String) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so replacing entries inside the loop
        // does not throw. indexOf finds the entry's current slot by equality.
        for (i in messages) {
            val msg = i
            if (msg is ChatMessage.Join && msg.userId == userId) {
                messages[messages.indexOf(msg)] = msg.copy(isJoined = true)
            }
        }
        push()
    }

    fun markUserJoinedMessage(message: ChatMessage.Join, sessionUserId: String): ChatMessage.Join {
        // Messages that do not match, or are already left, come back as the same instance.
        if (message.userId == sessionUserId && !message.isLeft)
            return message.copy(isLeft = true)
        return message
    }

    fun markTextLeft(message: ChatMessage.Text, sessionUserId: String): ChatMessage.Text {
        if (message.userId == sessionUserId && !message.isLeft) {
            return message.copy(isLeft = true)
        }
        return message
    }

    fun markUserLeft(sessionUserId: String) {
        // Text and join entries are both matched by userId, and placeholders are left untouched.
        for (msg in messages) {
            when (msg) {
                is ChatMessage.Text ->
                    messages[messages.indexOf(msg)] = markTextLeft(msg, sessionUserId)
                is ChatMessage.Join ->
                    messages[messages.indexOf(msg)] = markUserJoinedMessage(msg, sessionUserId)

                else -> {}
            }
        }
        // Remembered so that onMessage creates later messages from this user with isLeft already
        // set.
        activeUserIds.add(sessionUserId)
        push()
    }

    fun reset() {
        activeUserIds.clear()
        // Only the history is dropped. sessionId, aboId and the data stream stay set, so sending
        // still works after a reset.
        messages.clear()
        messages.add(ChatMessage.Placeholder(DEFAULT_MESSAGE_ID))
        push()
    }

    fun sendMessage(content: String, filterNameChan: String = DEFAULT_FILTER_NAME) {
        try {
            val sessionId = this.sessionId ?: throw IllegalStateException("Chat not init")
            val aboId = this.aboId ?: throw IllegalStateException("Chat not init")
            Logger.tag(TAG).info("MemberMe send a message : $content")
            val userColor = findUserColor(sessionId, aboId)
            val message = ChatMessage.Text(
                userId = aboId,
                content = content,
                sessionId = sessionId,
                filterNameChan = filterNameChan,
                isOwn=true,
                color = userColor
            )
            // Appended and published before the network send, so the message stays in the history
            // even if the send throws, and the catch only logs it.
            messages.add(message)
            push()
            dataStream?.sendMessage(HceDataStream.Message(content, filterNameChan))
        } catch (e: Exception) {
            Logger.tag(TAG)
                .error("Message(content:$content, filterName:$filterNameChan) not sent, cause : ${e.message}")
        }
    }

    /**
     * Reuses the color of the first earlier text with the same session and user pair, and
     * otherwise draws a new one. For example, the first message from s1/u1 gets a random color,
     * and each later one from s1/u1 copies it.
     */
    private fun findUserColor(sessionId: String, aboId: String): String {
        val userColor =
            messages.filterIsInstance<ChatMessage.Text>().firstOrNull {
                it.sessionId == sessionId && it.userId == aboId
            }?.color
        return userColor ?: usernameColorProvider.nextColor()
    }

    private fun push() {
        // toList takes a fresh snapshot. StateFlow skips values equal to its current one, so a
        // push that changes nothing emits nothing.
        _messagesFlow.value = messages.toList()
    }

    private val dataChannelListener =
        object : DataChannelListener {

            override fun onStateChanged(state: DataChannelListener.DataChannelState) {
                // Any state other than OPEN reports the channel as not open.
                _dataChannelOpen.value = state == DataChannelListener.DataChannelState.OPEN
                Logger.tag(TAG).info("Chat dataStream state : $state")
            }

            override fun onMessage(message: HceDataStream.Message) {
                Logger.tag(TAG).info("Chat message received from senderSessionId: ${message.senderInfo?.sessionId}, senderAboId : ${message.senderInfo?.userId}")
                Logger.tag(TAG).info("Chat message content : ${message.content}")
                Logger.tag(TAG).info("Chat message filterName : ${message.filterName}")
                // Messages without sender info are logged above but never added.
                val senderInfo = message.senderInfo ?: return
                val content = message.content
                val filterNameChan = message.filterName
                val senderSessionId = senderInfo.sessionId
                val senderAboId = senderInfo.userId
                val color = findUserColor(
                    senderInfo.sessionId,
                    senderInfo.userId
                )
                // A sender already passed to markUserLeft gets isLeft on arrival, matching the
                // marks on that user's older messages.
                val isLeft = senderInfo.userId in activeUserIds
                val chatMessage = ChatMessage.Text(
                    userId = senderAboId,
                    isLeft = isLeft,
                    content = content,
                    sessionId = senderSessionId,
                    filterNameChan = filterNameChan,
                    isOwn=false,
                    color = color
                )
                messages.add(chatMessage)
                push()

            }
            @Deprecated(
                "Use the newer API onMessage(message: Message) instead.",
                replaceWith = ReplaceWith("onMessage(message: Message)")
            )
            // Raw byte payloads are ignored, and only onMessage adds to the chat.
            override fun onData(data: ByteArray) {
            }
        }

    companion object {
        private const val TAG = "RenleDorChat"
        private const val DEFAULT_MESSAGE_ID = "1"
        private const val DEFAULT_FILTER_NAME = "chat.message"
    }
}
