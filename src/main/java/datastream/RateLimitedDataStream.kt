/*
 * Base data stream that lets a send through only on an open channel and within an optional
 * per-second rate limit. It forwards incoming buffers and state changes to a single listener.
 * Subclasses supply the channel and its state; send here only checks and counts, and the subclass
 * transmits after calling super. The limiter uses a sliding one-second window over a history of
 * sent packets. Call initRateLimiter before setLimit, because setLimit does nothing while no
 * limiter exists.
 */
package datastream

import android.os.SystemClock
import app.call.CallType
import app.chat.ErrorCode2
import logging.Logger
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import rtc.DataChannel2

abstract class RateLimitedDataStream : DataStream {

    /**
     * Always enforces a per-packet size cap; enforces per-second packet and byte budgets only once
     * configure sets both to values other than -1.
     */
    class RateLimiter(maxPacketByte: Int) {
        private var maxPacketBytes: Int = maxPacketByte
        /**
         * -1 means unlimited; acquire skips the budget check unless both per-second limits are
         * set.
         */
        private var maxPacketsPerSec = -1
        private var maxBytesPerSec = -1
        // count of remaining packets and bytes which can be sent in 1 second
        private var packetsLeft = -1
        private var bytesLeft = -1
        // first value is the time when the packet is sent and second value is the size of the packet
        private val historyLazy = lazy { LinkedList<Pair<Long, Int>>() }

        /**
         * Entries are appended in time order, so the oldest send is at the head, which
         * evictExpired relies on.
         */
        fun getHistory() = historyLazy.value

        /**
         * Refills both budgets to their maximum; the history is left untouched.
         */
        fun configure(maxPacketByte: Int, maxPacketCountPerSec: Int, maxPacketBytePerSec: Int) {
            maxPacketBytes = maxPacketByte
            maxPacketsPerSec = maxPacketCountPerSec
            maxBytesPerSec = maxPacketBytePerSec
            packetsLeft = maxPacketCountPerSec
            bytesLeft = maxPacketBytePerSec
        }

        @Throws(Exception::class)
        fun acquire(byteSize: Int) {
            // The size cap applies even when no per-second limits are set; a packet of exactly
            // maxPacketBytes passes.
            if (byteSize > maxPacketBytes) {
                throw Exception(
                    "Maximum sendable data size is $maxPacketBytes bytes. code: ${ErrorCode2.DATASTREAM_DATA_TOO_LARGE.code}"
                )
            }

            if (maxPacketsPerSec != -1 && maxBytesPerSec != -1) {
                // Holding the limiter's lock makes the check, the budget update and the history
                // append one step across threads.
                synchronized(this) {
                    val now = SystemClock.elapsedRealtime()
                    // Expired entries are evicted only when a budget looks short, so the common
                    // path never walks the list.
                    if (packetsLeft == 0 || bytesLeft < byteSize) {
                        // Credits back every send at least one second old; at now=5000, entries at
                        // or before 4000 ms are removed.
                        evictExpired(now - TimeUnit.SECONDS.toMillis(1))

                        when {
                            // The packet count is checked first, so when both budgets are exceeded
                            // the count error is the one thrown.
                            packetsLeft == 0 -> throw Exception(
                                "Maximum sendable data count in one second is $maxPacketsPerSec. code: ${ErrorCode2.DATASTREAM_MAX_COUNT_PER_SEC_EXCEEDED.code}"
                            )
                            bytesLeft < byteSize -> {
                                throw Exception(
                                    "Maximum sendable data size in one second is $maxBytesPerSec " +
                                            "bytes. code: ${ErrorCode2.DATASTREAM_MAX_BYTE_PER_SEC_EXCEEDED.code}"
                                )
                            }
                        }
                    }

                    // With limits of 10 packets and 1000 bytes, sending 300 bytes leaves 9 packets
                    // and 700 bytes until that entry is evicted.
                    packetsLeft--
                    bytesLeft -= byteSize
                    getHistory().add(Pair(now, byteSize))
                }
            }
        }

        /**
         * Pops entries from the head while they are at or before timeFrom and returns their packet
         * and byte counts to the budgets. It stops at the first newer entry.
         */
        private fun evictExpired(timeFrom: Long) {
            while (true) {
                val entry = getHistory().peekFirst()
                if (entry == null || entry.first > timeFrom) {
                    break
                }
                packetsLeft++
                bytesLeft += entry.second
                getHistory().pop()
            }
        }
    }

    /**
     * Null until initRateLimiter runs and again after close2; while it is null, send applies no
     * size or rate check.
     */
    private var rateLimiter: RateLimiter? = null

    var listener: DataStream.Listener? = null
        private set

    /**
     * Last state reported to the listener; notifyStateChanged compares against it so only real
     * changes are reported.
     */
    private var state: RtcDataStream.ChannelState = RtcDataStream.ChannelState.CLOSED

    /**
     * Read only when initRateLimiter creates the limiter; after that, only configure changes the
     * cap.
     */
    open var maxPacketSize = 16384 // 16k bytes

    internal fun initRateLimiter() {
        rateLimiter = RateLimiter(maxPacketSize)
    }

    protected abstract fun setChannel(type: CallType, dataChannel: DataChannel2)

    abstract fun getState(): RtcDataStream.ChannelState

    /**
     * Only the size cap is required; leaving the per-second values at -1 disables rate limiting.
     */
    internal fun setLimit(
        maxPacketByte: Int,
        maxPacketCountPerSec: Int = -1,
        maxPacketBytePerSec: Int = -1
    ) {
        rateLimiter?.configure(maxPacketByte, maxPacketCountPerSec, maxPacketBytePerSec)
    }

    @Throws(Exception::class)
    override fun send(
        data: ByteArray,
        isBinary: Boolean
    ) {
        // The state check runs before the limiter, so a send on a channel that is not open uses up
        // no budget.
        synchronized(this) {
            if (getState() != RtcDataStream.ChannelState.OPEN) {
                throw Exception("dataChannel is not opened code: ${ErrorCode2.DATASTREAM_CHANNEL_NOT_OPEN.code}")
            }
        }

        // Throws on a size or rate violation; if it returns, the subclass goes on to transmit.
        rateLimiter?.acquire(data.size)
    }

    fun setDataChannelListener(dataChannelListener: DataStream.Listener?) {
        Logger.debug("setDataChannelListener")
        listener = dataChannelListener
    }

    open fun close2() {
        rateLimiter = null
    }

    /**
     * Drops the buffer unless it has data, a listener is set and the channel is open.
     */
    internal fun onMessage(buffer: DataChannel2.Buffer2?) {
        Logger.verbose("onMessage")
        if (buffer != null
            && buffer.data != null
            && listener != null
            && getState() == RtcDataStream.ChannelState.OPEN
        ) {
            Logger.debug("Buffer is not null")
            val received = buffer.data
            // remaining() counts from the buffer's current position, so only unread bytes are
            // copied, and get moves the position to the end.
            val byteArray = ByteArray(received.remaining())
            received.get(byteArray)
            listener?.onData(byteArray)
        }
    }

    /**
     * Subclasses call this after the channel changes. The stored state is updated even when no
     * listener is set, so a listener set later hears only later changes.
     */
    protected fun notifyStateChanged() {
        val current = getState()
        if (current != state) {
            listener?.let {
                Logger.debug("RtcDataChannelAdapter onStateChanged : $current")
                it.onStateChanged(current)
            }
        }
        state = current
    }
}
