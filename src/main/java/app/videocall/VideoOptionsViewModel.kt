/*
 * Holds the audio and video toggles as live data that any thread may update.
 */
package app.videocall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class VideoOptionsViewModel: ViewModel() {

    /**
     * Starting with defaults gives new observers a value at once.
     */
    private val state = MutableLiveData<VideoOptions>(VideoOptions())
    private var latest = VideoOptions()
    val options: LiveData<VideoOptions> get() = state
    fun setAudioOn(isAudioOn: Boolean){
        // postValue applies asynchronously, so copies are built from latest rather than value.
        synchronized(this) {
            latest = latest.copy(isAudioOn = isAudioOn)
            state.postValue(latest)
        }
    }

    fun setVideoOn(isVideoOn: Boolean){
        synchronized(this) {
            latest = latest.copy(isVideoOn = isVideoOn)
            state.postValue(latest)
        }
    }
}
