package audio

import android.media.AudioManager

/**
 * utility class that ensures that reentrant calls do not inflict side effects on the operating
 * system audio mode.
 */
class AudioModeSwitch {

    /**
     * Saved only by the outermost acquire, so nested calls restore the mode the system had before
     * any of them.
     */
    private var previousMode: Int = 0
    private var depth: Int = 0

    fun acquire(audioManager: AudioManager) {
        if (depth++ == 0) {
            previousMode = audioManager.mode
            @Suppress("deprecation")
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        }
    }

    fun release(audioManager: AudioManager) {
        // Release must pair with acquire; an extra release drives depth negative and never
        // restores the mode.
        if (--depth == 0) {
            audioManager.mode = previousMode
        }
    }

}
