package audio

import android.content.Context
import android.media.AudioManager
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import io.hce.rtcengine.device.HceMediaController

/**
 * The call's audio routing: communication mode and audio focus while the microphone records, and
 * the speakerphone. speakerphoneMode remembers whether the member chose the speaker.
 */
class AudioController(context: Context) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val focusRequest = AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
        .setAudioAttributes(
            AudioAttributesCompat.Builder()
                .setUsage(AudioAttributesCompat.USAGE_VOICE_COMMUNICATION)
                .setContentType(AudioAttributesCompat.CONTENT_TYPE_SPEECH)
                .build()
        )
        .setOnAudioFocusChangeListener {}
        .build()
    private var routeChangeListener: HceMediaController.AudioRouteChangeListener? = null

    var speakerphoneMode = false

    fun setSpeakerphoneOn(on: Boolean) {
        @Suppress("DEPRECATION")
        audioManager.isSpeakerphoneOn = on
    }

    @Suppress("DEPRECATION")
    fun isSpeakerphoneOn(): Boolean = audioManager.isSpeakerphoneOn

    fun setAudioRouteChangeListener(listener: HceMediaController.AudioRouteChangeListener) {
        routeChangeListener = listener
    }

    fun startRecording() {
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        AudioManagerCompat.requestAudioFocus(audioManager, focusRequest)
    }

    fun stopRecording() {
        AudioManagerCompat.abandonAudioFocusRequest(audioManager, focusRequest)
    }

    fun stop() {
        setSpeakerphoneOn(false)
        audioManager.mode = AudioManager.MODE_NORMAL
        routeChangeListener = null
    }
}
