/*
 * Joins the publish and subscribe channels of a group call into one rate-limited stream: outgoing
 * bytes go only through the publish channel, and incoming messages come only from the subscribe
 * channel. setChannel routes each DataChannel2 by call type to an attach method, which registers
 * an observer and then stores the channel. The observers and close2 all lock this instance, so the
 * channel fields and the two cached states change under one monitor. Each observed state change
 * recomputes the combined state through notifyStateChanged.
 */
package datastream

import app.call.CallType
import app.chat.CallEngineExecutors
import logging.Logger
import rtc.DataChannel2
import java.nio.ByteBuffer

class DualDataChannel : RateLimitedDataStream() {
    private var pubChannel: DataChannel2? = null
    private var subChannel: DataChannel2? = null

    private var pubState: DataChannel2.State = DataChannel2.State.CLOSED
    private var subState: DataChannel2.State = DataChannel2.State.CLOSED

    /**
     * The base send runs first on the caller's thread. The publish-channel write is posted to the
     * call engine thread, and if no publish channel is attached by then the data is dropped.
     */
    override fun send(data: ByteArray, filtering: Boolean) {
        super.send(data, filtering)
        CallEngineExecutors.runOnCallEngineThread {
            val buffer = ByteBuffer.wrap(data)
            pubChannel?.send(DataChannel2.Buffer2(buffer, filtering))
        }
    }

    public override fun close2() {
        super.close2()

        // An IllegalStateException skips the remaining calls in the try block, but the fields and
        // cached states below are still reset, so a later setChannel starts from CLOSED.
        synchronized(this) {
            try {
                pubChannel?.unregisterObserver()
                subChannel?.unregisterObserver()
                pubChannel?.close()
                subChannel?.close()
            } catch (e: IllegalStateException) {
                Logger.log("DataChannel is not opened on close()")
            }
            pubChannel = null
            subChannel = null

            pubState = DataChannel2.State.CLOSED
            subState = DataChannel2.State.CLOSED
        }
    }

    /**
     * Call types other than GROUP_PUB and GROUP_SUB are ignored.
     */
    override fun setChannel(type: CallType, dataChannel: DataChannel2) {
        when (type) {
            CallType.GROUP_PUB -> attachPubChannel(dataChannel)
            CallType.GROUP_SUB -> attachSubChannel(dataChannel)
            else -> Unit
        }
    }

    /**
     * Reports OPEN only when both cached states are OPEN; for example, pub OPEN with sub in any
     * other state gives CLOSED.
     */
    override fun getState(): RtcDataStream.ChannelState {
        return if ((pubState == DataChannel2.State.OPEN)
                .and(subState == DataChannel2.State.OPEN)
        ) {
            RtcDataStream.ChannelState.OPEN
        } else {
            RtcDataStream.ChannelState.CLOSED
        }
    }

    private fun attachPubChannel(pubDataChannel: DataChannel2) {
        Logger.log("setPubChannel")
        pubDataChannel.registerObserver(
            object : DataChannel2.Observer {
                // The publish side is only used for sending, so data arriving on it is logged and
                // not forwarded.
                override fun onMessage(buffer: DataChannel2.Buffer2) {
                    Logger.log("Unexpected PubChannel onMessage")
                }

                override fun onBufferedAmountChange(previousAmount: Long) {
                    Logger.log("onBufferedAmountChange : $previousAmount")
                }

                override fun onStateChange() {
                    // Locks the outer DualDataChannel, not the observer object, so this update is
                    // ordered with close2 and with the other channel's callbacks.
                    synchronized(this@DualDataChannel) {
                        pubState = pubDataChannel.state()
                        notifyStateChanged()
                    }
                }
            }
        )
        // The observer is registered before the field is assigned. Its callbacks touch only
        // pubState, so they do not depend on pubChannel being set.
        synchronized(this) { pubChannel = pubDataChannel }
    }

    private fun attachSubChannel(subDataChannel: DataChannel2) {
        Logger.log("setSubChannel")
        subDataChannel.registerObserver(
            object : DataChannel2.Observer {
                override fun onMessage(buffer: DataChannel2.Buffer2) {
                    synchronized(this@DualDataChannel) {
                        this@DualDataChannel.onMessage(buffer)
                    }
                }

                override fun onBufferedAmountChange(previousAmount: Long) {
                    Logger.log("onBufferedAmountChange : $previousAmount")
                }

                override fun onStateChange() {
                    synchronized(this@DualDataChannel) {
                        subState = subDataChannel.state()
                        notifyStateChanged()
                    }
                }
            }
        )
        synchronized(this) { subChannel = subDataChannel }
    }
}
