/*
 * Takes PCM frames and converts any frame that is not 48 kHz mono into a reused buffer. Each frame
 * is then passed to an optional consumer and, while metering is on, feeds a periodic volume
 * report. setInterval turns metering on, and reset turns it off and clears the accumulated level.
 * The resampler and RMS analyser are created lazily on first use.
 */
package app.media.audio

import com.galtedor.hyperaudio.ErrorCode
import com.galtedor.hyperaudio.Resampler
import diagnostics.AudioLogger
import java.nio.ByteBuffer
import java.util.function.Consumer
import org.webrtc.audio.AudioDataObserver
import org.webrtc.audio.AudioRmsLevel

class VolumeAudioObserver(
    private val resamplerCreator: () -> Resampler = { Resampler() },
    private val audioRmsLevelCreator: () -> AudioRmsLevel = { AudioRmsLevel() },
    private val volumeCallback: Consumer<Int>
) : AudioDataObserver {

    companion object {

        const val BITS_PER_SAMPLE = 16
        const val MONO_CHANNELS = 1
        const val STEREO_CHANNELS = 2
        const val MAX_VOLUME = 127

    }

    private var enabled = false
    private var sampleCount = 0
    private var intervalFrames = 200
    var dataConsumer: Consumer<ByteBuffer>? = null
    private val outputBuffer: ByteBuffer by lazy { ByteBuffer.allocateDirect(960) }
    private val resampler by lazy { resamplerCreator() }
    private val rmsLevel by lazy { audioRmsLevelCreator() }


    fun reset() {
        enabled = false
        sampleCount = 0
        rmsLevel.reset()
    }


    fun setInterval(intervalMs: Int) {
        if (intervalMs <= 0) {
            return
        }
        // Integer division assumes 10 ms frames, so 250 ms gives 25 frames. Anything under 10 ms
        // gives 0, and then every frame reports.
        intervalFrames = intervalMs / 10
        enabled = true
    }



    override fun onData(
        data: ByteBuffer, samplesPerChannel: Int, sampleRate: Int, channels: Int
    ) {
        var contentBuffer = data
        if (MONO_CHANNELS != channels || 48000 != sampleRate) {
            // Resample data to 48000 / 1
            outputBuffer.rewind()
            val result = resampler.doResample(
                data,
                outputBuffer,
                sampleRate,
                channels,
                48000,
                MONO_CHANNELS
            )
            // On failure, the frame is dropped.
            if (result != ErrorCode.OK) {
                AudioLogger.log("Audio Resample failed : $result")
                return
            }
            contentBuffer = outputBuffer
        }
        dataConsumer?.accept(contentBuffer)
        if (enabled) {
            rmsLevel.analyze(contentBuffer)
            if (++sampleCount >= intervalFrames) {
                sampleCount = 0
                // With the default 200 frames, this fires on every 200th metered frame. The
                // analyser's level is not cleared here, only in reset().
                volumeCallback.accept(MAX_VOLUME - rmsLevel.average())
            }
        }
    }


    override fun willHandleData(): Boolean {
        // Returns true while metering is on or a consumer is attached. reset() alone does not
        // clear dataConsumer.
        return enabled or (null != dataConsumer)
    }

}
