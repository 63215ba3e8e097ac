/*
 * Data stream backed by a DataChannel2, attached only for calls of type CALL. It observes the
 * channel for state changes and messages and routes them through the base class. It sends on the
 * call engine thread after the base checks pass. The channel fields and the observer callbacks are
 * guarded by the instance lock.
 */
package datastream

import app.call.CallType
import app.chat.CallEngineExecutors
import logging.Logger
import java.nio.ByteBuffer
import rtc.DataChannel2

class RtcDataChannel : RateLimitedDataStream() {

    private var dataChannel: DataChannel2? = null
    private var channelState = DataChannel2.State.CLOSED

    override fun setChannel(
        type: CallType,
        dataChannel: DataChannel2
    ) {
        // Any type other than CALL is ignored: no observer is registered and no channel is stored.
        when (type) {
            CallType.CALL -> {
                Logger.debug("setChannel")
                dataChannel.registerObserver(object : DataChannel2.Observer {
                    override fun onBufferedAmountChange(previousAmount: Long) {
                        Logger.debug("onBufferedAmountChange : $previousAmount")
                    }

                    // The new state is cached under the lock before notifying, so getState inside
                    // notifyStateChanged sees it.
                    override fun onStateChange() {
                        synchronized(this@RtcDataChannel) {
                            channelState = dataChannel.getState()
                            notifyStateChanged()
                        }
                    }

                    override fun onMessage(buffer: DataChannel2.Buffer2) {
                        synchronized(this@RtcDataChannel) {
                            this@RtcDataChannel.onMessage(buffer)
                        }
                    }
                })

                // The channel is stored after the observer is registered; until then getState
                // reports UNKNOWN.
                synchronized(this@RtcDataChannel) {
                    this.dataChannel = dataChannel
                }
            }
            else -> return
        }
    }

    /**
     * UNKNOWN means no channel is attached; every channel state other than OPEN maps to CLOSED.
     */
    override fun getState(): RtcDataStream.ChannelState =
        if (dataChannel == null) {
            RtcDataStream.ChannelState.UNKNOWN
        } else if (channelState == DataChannel2.State.OPEN) {
            RtcDataStream.ChannelState.OPEN
        } else {
            RtcDataStream.ChannelState.CLOSED
        }

    /**
     * The base checks run first, so a rejected send throws on the caller's thread and nothing is
     * queued.
     */
    override fun send(data: ByteArray, isBinary: Boolean) {
        super.send(data, isBinary)

        CallEngineExecutors.runOnCallEngineThread {
            val byteBuffer = ByteBuffer.wrap(data)
            // dataChannel is read when the task runs, so a close in between turns the send into a
            // no-op.
            dataChannel?.send(DataChannel2.Buffer2(byteBuffer, isBinary))
        }
    }

    /**
     * Drops the limiter first, then detaches and closes the channel. An IllegalStateException is
     * only logged, and the fields are reset either way.
     */
    override fun close2() {
        super.close2()

        synchronized(this) {
            try {
                dataChannel?.unregisterObserver()
                dataChannel?.close()
            } catch (ex: IllegalStateException) {
                Logger.debug("DataChannel is not opened on close()")
            }

            // With no channel attached, getState reports UNKNOWN from here on.
            dataChannel = null
            channelState = DataChannel2.State.CLOSED
        }
    }
}
