/*
 * Keeps audio options in private mutable LiveData and exposes them read-only, starting from
 * default options.
 */
package audio2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AudioOptionsViewModel : ViewModel() {

    private val mutableAudioOptions = MutableLiveData(AudioOptions())
    val audioOptions: LiveData<AudioOptions?> = mutableAudioOptions

    fun setAudioOn(audioOn: Boolean) {
        // Builds a new AudioOptions instead of changing the old one, and leaves the value
        // unchanged when it is null.
        mutableAudioOptions.value =
            mutableAudioOptions.value?.let { AudioOptions(audioOn) }
    }
}
