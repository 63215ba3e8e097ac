package net.jalvivia.android.call.session.audio.device

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaRecorder
import com.opentok.android.BaseAudioDevice
import java.nio.ByteBuffer

/**
 * The call's audio device for OpenTok: mono 16-bit PCM at 44.1 kHz, captured with AudioRecord and
 * played with AudioTrack in 10 ms chunks through the SDK's audio bus. The output mode switches the
 * speakerphone.
 */
class CustomAudioDevice(context: Context) : BaseAudioDevice() {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val captureSettings = AudioSettings(SAMPLE_RATE, NUM_CHANNELS)
    private val renderSettings = AudioSettings(SAMPLE_RATE, NUM_CHANNELS)
    private val chunkBytes = SAMPLE_RATE / 100 * BYTES_PER_SAMPLE * NUM_CHANNELS

    private var recorder: AudioRecord? = null
    private var player: AudioTrack? = null
    @Volatile private var capturing = false
    @Volatile private var rendering = false
    private var captureThread: Thread? = null
    private var renderThread: Thread? = null

    @SuppressLint("MissingPermission")
    override fun initCapturer(): Boolean {
        val minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        recorder = AudioRecord(
            MediaRecorder.AudioSource.VOICE_COMMUNICATION,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            maxOf(minBuffer, chunkBytes * 2)
        )
        return recorder?.state == AudioRecord.STATE_INITIALIZED
    }

    override fun startCapturer(): Boolean {
        val record = recorder ?: return false
        record.startRecording()
        capturing = true
        captureThread = Thread {
            val buffer = ByteBuffer.allocateDirect(chunkBytes)
            val bytes = ByteArray(chunkBytes)
            while (capturing) {
                val read = record.read(bytes, 0, chunkBytes)
                if (read > 0) {
                    buffer.clear()
                    buffer.put(bytes, 0, read)
                    audioBus.writeCaptureData(buffer, read / (BYTES_PER_SAMPLE * NUM_CHANNELS))
                }
            }
        }.apply { name = "CustomAudioDeviceCapture"; start() }
        return true
    }

    override fun stopCapturer(): Boolean {
        capturing = false
        captureThread?.join()
        captureThread = null
        recorder?.stop()
        return true
    }

    override fun destroyCapturer(): Boolean {
        recorder?.release()
        recorder = null
        return true
    }

    override fun initRenderer(): Boolean {
        val minBuffer = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
        @Suppress("DEPRECATION")
        player = AudioTrack(
            AudioManager.STREAM_VOICE_CALL,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            maxOf(minBuffer, chunkBytes * 2),
            AudioTrack.MODE_STREAM
        )
        return player?.state == AudioTrack.STATE_INITIALIZED
    }

    override fun startRenderer(): Boolean {
        val track = player ?: return false
        track.play()
        rendering = true
        renderThread = Thread {
            val buffer = ByteBuffer.allocateDirect(chunkBytes)
            val bytes = ByteArray(chunkBytes)
            while (rendering) {
                buffer.clear()
                val samples = audioBus.readRenderData(buffer, SAMPLE_RATE / 100)
                val length = samples * BYTES_PER_SAMPLE * NUM_CHANNELS
                if (length > 0) {
                    buffer.rewind()
                    buffer.get(bytes, 0, length)
                    track.write(bytes, 0, length)
                }
            }
        }.apply { name = "CustomAudioDeviceRender"; start() }
        return true
    }

    override fun stopRenderer(): Boolean {
        rendering = false
        renderThread?.join()
        renderThread = null
        player?.stop()
        return true
    }

    override fun destroyRenderer(): Boolean {
        player?.release()
        player = null
        return true
    }

    override fun getEstimatedCaptureDelay(): Int = ESTIMATED_DELAY_MS

    override fun getEstimatedRenderDelay(): Int = ESTIMATED_DELAY_MS

    override fun getCaptureSettings(): AudioSettings = captureSettings

    override fun getRenderSettings(): AudioSettings = renderSettings

    override fun onPause() {}

    override fun onResume() {}

    override fun setOutputMode(mode: OutputMode): Boolean {
        super.setOutputMode(mode)
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        @Suppress("DEPRECATION")
        audioManager.isSpeakerphoneOn = mode == OutputMode.SpeakerPhone
        return true
    }

    companion object {
        const val SAMPLE_RATE = 44100
        const val NUM_CHANNELS = 1
        const val BYTES_PER_SAMPLE = 2
        const val ESTIMATED_DELAY_MS = 10
    }
}
