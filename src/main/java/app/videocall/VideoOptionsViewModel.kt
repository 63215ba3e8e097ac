package app.videocall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class VideoOptionsViewModel: ViewModel() {

    /**
     * Seeded with the defaults, so value is non-null from the start.
     */
    private val state = MutableLiveData<VideoOptions>(VideoOptions())
    val options: LiveData<VideoOptions> get() = state
    fun setAudioOn(isAudioOn: Boolean){
        // postValue applies asynchronously, so value is read before earlier posts land.
        state.postValue(state.value?.copy(isAudioOn = isAudioOn))
    }

    fun setVideoOn(isVideoOn: Boolean){
        state.postValue(state.value?.copy(isVideoOn = isVideoOn))
    }
}
