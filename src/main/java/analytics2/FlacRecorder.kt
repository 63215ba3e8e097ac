/*
 * Keeps a bounded rolling window of recent audio buffers and encodes it to FLAC bytes on demand.
 * configure() clamps the window length, sets the buffer cap and enables recording. After that,
 * bufferConsumer copies incoming buffers into a queue that drops its oldest entry when full. While
 * a timer started by start() runs, incoming buffers are ignored and the elapsed time is later
 * filled with zeroed buffers. encodeFlac() pads that silence and feeds a copy of the queue to a
 * native encoder, and stop() disables recording so configure() applies again.
 */
package analytics2

import analytics2.RtcConstants.SAMPLE_RATE_HZ
import android.os.SystemClock
import com.galtedor.android.flac.FlacJni
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Consumer

class FlacRecorder {

    companion object {
        const val MIN_PERIOD_MS: Long = 5010
        const val MAX_PERIOD_MS: Long = 60000

        /**
         * Each queued buffer counts as 10 ms, so padSilence allocates zeroed buffers of this size,
         * 320 bytes.
         */
        const val BUFFER_SIZE = 3200 / 10
    }

    class FlacOutputSink(private val stream: ByteArrayOutputStream) : FlacJni.BufferSink {
        override fun accept(buffer: ByteBuffer?): Boolean {
            return buffer?.let {
                // Copies capacity() bytes from the buffer's position, so get throws
                // BufferUnderflowException unless position is zero and limit equals capacity; a
                // null buffer reports false to the encoder.
                val byteArray = ByteArray(it.capacity())

                it.get(byteArray)

                stream.write(byteArray, 0, byteArray.size)
                true
            } ?: false
        }
    }

    private val buffers: ConcurrentLinkedQueue<ByteArray> = ConcurrentLinkedQueue()

    private var bufferPeriodMs = 30000L
    /**
     * Queue cap derived in configure at 10 ms per buffer, so the default 30000 ms period matches
     * 3000.
     */
    private var maxBuffers = 3000L

    private var startTimeMs = -1L

    private val enabled = AtomicBoolean(false)

    // Fills the time elapsed since startTimeMs with empty 10 ms buffers.
    private fun padSilence() {
        if (startTimeMs >= 0L) {
            val endTimeMs = SystemClock.elapsedRealtime()

            var diffMs = endTimeMs - startTimeMs

            startTimeMs = endTimeMs

            // Only whole 10 ms steps are padded: 25 ms yields two buffers, and the leftover 5 ms
            // is lost because startTimeMs already moved to endTimeMs.
            while (diffMs / 10 > 0) {
                val byteBuffer = ByteBuffer.allocate(BUFFER_SIZE)

                enqueue(byteBuffer)

                diffMs -= 10
            }
        }
    }

    fun configure(period: Long) {
        if (isEnabled()) {
            return
        }

        var periodMs = period

        if (periodMs > MAX_PERIOD_MS) {
            periodMs = MAX_PERIOD_MS
        }

        if (periodMs < MIN_PERIOD_MS) {
            periodMs = MIN_PERIOD_MS
        }

        bufferPeriodMs = periodMs

        // For example, a period of 2000 clamps to 5010 and gives 501 buffers.
        maxBuffers = bufferPeriodMs / 10

        enabled.set(true)
    }

    private fun enqueue(data: ByteBuffer) {
        if (buffers.size >= maxBuffers) {
            buffers.poll()
        }

        buffers.add(
            ByteArray(data.capacity()).also { byteArray ->
                data.get(byteArray)
            }
        )
    }

    private fun dequeue(): List<ByteBuffer> {
        return buffers.map {
            // Fresh rewound copies, so the encoder reads each from position 0 and the queue keeps
            // its data for later calls.
            ByteBuffer.allocate(it.size).apply {
                put(it)

                rewind()
            }
        }.toList()
    }

    val bufferConsumer = Consumer<ByteBuffer> { data ->
        if (isEnabled() && startTimeMs < 0L) {
            enqueue(data)
        }
    }

    fun encodeFlac(): ByteArray {
        // Padding first puts the silence up to now into the encoded window; padSilence also moves
        // startTimeMs forward, so the timer keeps running.
        padSilence()

        val outputStream = ByteArrayOutputStream()

        val dequeueData = dequeue()

        val sink = FlacOutputSink(outputStream)

        val encoder = FlacJni(sink).also { jni ->
            jni.init(SAMPLE_RATE_HZ)
        }

        dequeueData.forEach { byteBuffer ->
            encoder.process(byteBuffer)
        }

        encoder.finish()
        encoder.dispose()

        val resultData = outputStream.toByteArray()

        outputStream.close()

        return resultData
    }

    fun isEnabled(): Boolean {
        return enabled.get()
    }

    fun start() {
        // A second start() while the timer runs keeps the earlier start time.
        if (isEnabled() && startTimeMs < 0L) {
            startTimeMs = SystemClock.elapsedRealtime()
        }
    }

    fun stop() {
        buffers.clear()
        resetTimer()
        enabled.set(false)
    }

    fun resetTimer() {
        padSilence()

        startTimeMs = -1L
    }
}
