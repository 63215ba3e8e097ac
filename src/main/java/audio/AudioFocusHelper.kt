package audio

import android.media.AudioManager
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat

/**
 * Audio focus requests through androidx.media's AudioManagerCompat.
 */
object AudioFocusHelper {
    @JvmStatic
    fun requestFocus(audioManager: AudioManager, focusRequest: AudioFocusRequestCompat): Int =
        AudioManagerCompat.requestAudioFocus(audioManager, focusRequest)

    @JvmStatic
    fun abandonFocus(audioManager: AudioManager, focusRequest: AudioFocusRequestCompat): Int =
        AudioManagerCompat.abandonAudioFocusRequest(audioManager, focusRequest)
}
