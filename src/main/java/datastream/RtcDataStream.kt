/*
 * Exposes one data stream over two rate-limited channels: raw bytes travel on the message channel,
 * and structured messages serialized from MessageInfo travel on the service channel.
 * computeChannelState derives a single open or closed state from the call state and both channels.
 * Sends throw and received data is dropped unless that state is OPEN. Channel and call-state
 * changes all pass through notifyStateChanged, which tells the listener on the main thread only
 * when the derived state differs from the last one reported. Service messages are filtered by
 * version, receiver and filter name, and per-sender timestamps are tracked to log out-of-order
 * arrivals.
 */
package datastream

import analytics2.EventReporter2
import app.call2.CallSession2.CallState
import app.chat.CallEngineExecutors
import app.chat.ErrorCode2
import app.errors.BaseApiException
import io.hce.rtcengine.DataChannelListener
import io.hce.rtcengine.DataChannelListener.DataChannelState
import io.hce.rtcengine.HceDataStream
import logging.Logger
import java.util.HashMap

class RtcDataStream constructor(
    var roomLocalUserId: String? = null,
    var roomLocalUserSessionId: String? = null,
    private val isRemoteUserExist: (sessionId: String) -> Boolean,
    private val messageChannel: RateLimitedDataStream,
    private val serviceChannel: RateLimitedDataStream,
) : HceDataStream() {
    private var state: CallState = CallState.NEW

    //  "${filterName}+${senderSessionId}"
    private var lastMessageTimes: HashMap<String, Long> = HashMap()

    /**
     * Starts at CLOSED, so a first recomputation that is still CLOSED is not reported.
     */
    private var lastNotifiedState = DataChannelState.CLOSED

    enum class ChannelState {
        OPEN,
        CLOSED,
        UNKNOWN
    }

    /**
     * Checks three conditions in order: the call is CONNECTED, the message channel is OPEN, and
     * the service channel is anything but CLOSED. A service channel reporting UNKNOWN therefore
     * still yields OPEN, while CONNECTED with the message channel CLOSED gives CLOSED.
     */
    fun computeChannelState(): DataChannelState {
        if ((state == CallState.CONNECTED).not()) {
            return DataChannelState.CLOSED
        }
        if (messageChannel.getState() != ChannelState.OPEN) {
            return DataChannelState.CLOSED
        }
        if (serviceChannel.getState() != ChannelState.CLOSED) {
            return DataChannelState.OPEN
        }
        return DataChannelState.CLOSED
    }

    private val messageChannelListener: DataStream.Listener = object : DataStream.Listener {
        // The state passed in is ignored; the combined state is recomputed from all inputs.
        override fun onStateChanged(state: ChannelState) {
            synchronized(this@RtcDataStream) {
                notifyStateChanged()
            }
        }

        override fun onData(data: ByteArray) {
            if (computeChannelState() != DataChannelState.OPEN) {
                return
            }
            CallEngineExecutors.runOnMainThread { listener?.onData(data) }
        }
    }

    private val serviceChannelListener: DataStream.Listener = object : DataStream.Listener {
        override fun onStateChanged(state: ChannelState) {
            synchronized(this@RtcDataStream) {
                notifyStateChanged()
            }
        }

        override fun onData(data: ByteArray) {
            Logger.debug("Received service channel data: " + String(data, Charsets.UTF_8))

            if (computeChannelState() != DataChannelState.OPEN) {
                return
            }
            // apply is inline, so each return inside it leaves onData entirely and drops the
            // message.
            listener?.apply {
                val messageInfo: MessageInfo = try {
                    MessageInfo.fromBytes(data)
                } catch (e: BaseApiException) {
                    Logger.log("service channel: received malformed json")
                    return
                }
                Logger.debug("-> converted to MessageInfo: " + messageInfo)

                if (messageInfo.dtoRevision != MessageInfo.Revision.V1.value) {
                    Logger.log("Not supported message version")
                    return
                }

                // A null receiver means the message is for everyone; otherwise only the matching
                // local session accepts it.
                messageInfo.receiverSessionId?.let {
                    if (it != roomLocalUserSessionId) {
                        return
                    }
                }

                listener?.apply {
                    val receivedTimeMills = System.currentTimeMillis()
                    when (messageInfo.filterName) {
                        "io.hce.default" -> {
                            CallEngineExecutors.runOnMainThread { onMessage(messageInfo.toHceMessage(receivedTimeMills)) }
                        }
                        else -> {
                            // For custom filters the prefix text is removed from filterName before
                            // delivery, so both the handler and the ordering key below use the
                            // short name.
                            if (messageInfo.filterName.startsWith(
                                    "io.hce.custom.",
                                )
                            ) {
                                messageInfo.filterName =
                                    messageInfo.filterName.replace(
                                        "io.hce.custom.",
                                        "",
                                    )
                                CallEngineExecutors.runOnMainThread { onMessage(messageInfo.toHceMessage(receivedTimeMills)) }
                            } else {
                                Logger.log("Message is not matched for supported filter name")
                                return
                            }
                        }
                    }
                }

                // An out-of-order arrival is only logged, because the message has already been
                // dispatched. The latest arrival's timestamp always replaces the stored one: if
                // 1000 is stored and 900 arrives, the message is logged and 900 is stored.
                val key = messageInfo.filterName + "+" + messageInfo.senderSessionId
                if (lastMessageTimes.containsKey(key) &&
                    lastMessageTimes.get(key)!! > messageInfo.senderTimestamp
                ) {
                    Logger.log(
                        "Received message sent earlier than last message." + " filterName: ${messageInfo.filterName}" + ", content: ${messageInfo.content}" + ", senderUserId: ${messageInfo.senderUserId}" + ", senderSessionId: ${messageInfo.senderSessionId}" + ". code: ${ErrorCode2.DATASTREAM_RECEIVED_MESSAGE_OUT_OF_ORDER.code}"
                    )
                }
                lastMessageTimes[key] = messageInfo.senderTimestamp
            }
        }
    }

    fun updateState(newState: CallState) {
        synchronized(this) {
            this.state = newState
            notifyStateChanged()
        }
    }

    /**
     * Not locked itself, but every caller in this file holds this instance's lock, which keeps
     * lastNotifiedState consistent. listener is read again on the main thread because it may have
     * been replaced by then.
     */
    fun notifyStateChanged() {
        val newState = computeChannelState()
        val notify = newState != lastNotifiedState
        lastNotifiedState = newState

        if (listener != null && notify) {
            CallEngineExecutors.runOnMainThread {
                Logger.log("RtcDataChannelWrapper onStateChanged : $newState")
                listener?.onStateChanged(newState)
            }
        }
    }

    /**
     * On this deprecated path an event is logged first, then the data is sent on the message
     * channel with filtering enabled.
     */
    override fun send(data: ByteArray) {
        Logger.event(
            EventReporter2.buildDeprecatedApiParams(
                "HceDataStream.send(ByteArray)"
            )
        )
        if (computeChannelState() != DataChannelState.OPEN) {
            throw Exception("dataChannel is not opened code: ${ErrorCode2.DATASTREAM_CHANNEL_NOT_OPEN.code}")
        }
        messageChannel.send(data, true)
    }

    override fun sendMessage(message: Message) {
        if (computeChannelState() != DataChannelState.OPEN) {
            throw Exception("dataChannel is not opened code: ${ErrorCode2.DATASTREAM_CHANNEL_NOT_OPEN.code}")
        }
        // The remote-user check runs only when a receiver is set; a null receiver addresses every
        // participant.
        if (message.receiverSessionId != null && !isRemoteUserExist.invoke(
                message.receiverSessionId!!
            )
        ) {
            throw Exception("Remote user is not found. code: ${ErrorCode2.DATASTREAM_REMOTE_USER_NOT_FOUND.code}")
        }

        val sentTimeMills = System.currentTimeMillis()

        // Stamps the message with the local user and session ids (null ids become empty) and the
        // current time, then sends it unfiltered on the service channel.
        serviceChannel.send(
            message.toMessageInfo(
                SenderInfo(
                    roomLocalUserId.orEmpty(),
                    roomLocalUserSessionId.orEmpty()
                ),
                sentTimeMills
            ).toBytes(), false
        )
    }

    /**
     * The listener is stored first, so any callback that runs after the channel listeners are
     * attached sees it.
     */
    override fun setDataChannelListener(listener: DataChannelListener) {
        this.listener = listener
        messageChannel.setDataChannelListener(messageChannelListener)
        serviceChannel.setDataChannelListener(serviceChannelListener)
    }
}
