/*
 * Tracks one audio clip through recording, duration check and upload as LiveData. After recording,
 * the owner calls onRecordingFinished, which measures the file and compares it to a remotely
 * configured minimum. uploadAudio then sends the file off the main thread. Background results
 * reach the LiveData through setState on mainContext, while stopPlayback writes the value directly
 * and so needs the main thread.
 */
package app.audio.record

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.ElneTorApi
import logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfigProvider
import java.io.File

class AudioRecordViewModel(
        private val ioContext: CoroutineContext,
        private val mutableState: MutableLiveData<AudioRecordState>,
        private val mainContext: CoroutineContext,
        private val audioService: ElneTorApi,
        private val durationReader: AudioDurationReader,
        private val remoteConfig: RemoteConfigProvider
) : ViewModel() {

    val state: LiveData<AudioRecordState> = mutableState

    var durationSeconds: Int = 0

    /**
     * Stopping mid-recording goes back to NOT_STARTED and stopping mid-playback goes back to
     * RECORD_DONE; every other state is left as it is.
     */
    fun stopPlayback() {
        when (state.value) {
            AudioRecordState.RECORD_IN_PROGRESS -> mutableState.value = AudioRecordState.NOT_STARTED
            AudioRecordState.PLAY_IN_PROGRESS -> mutableState.value = AudioRecordState.RECORD_DONE
            else -> {}
        }
    }

    /**
     * Posting on mainContext lets coroutines running on ioContext change the LiveData, whose value
     * may only be set on the main thread.
     */
    fun setState(state: AudioRecordState) {
        viewModelScope.launch(mainContext) {
            mutableState.value = state
        }
    }

    /**
     * Any throw while reading the duration or sending, not only an unsuccessful response, ends in
     * SENDING_ERROR; the returned Job can be joined or cancelled.
     */
    fun uploadAudio(type: String, file: File) =
            viewModelScope.launch(ioContext) {
                try {
                    val duration = durationReader.readDurationSeconds(file)
                    if (audioService.uploadElneTor(type, duration, file).isSuccessful()) {
                        setState(AudioRecordState.SENDING_OK)
                    } else {
                        setState(AudioRecordState.SENDING_ERROR)
                    }

                } catch (t: Throwable) {
                    setState(AudioRecordState.SENDING_ERROR)
                    Logger.error(t)
                }
            }

    fun onRecordingFinished(file: File) {

        durationSeconds = durationReader.readDurationSeconds(file)

        val minRecordingDuration =
                remoteConfig.getNamespace("audio_prompts")
                        .getLong("min_duration")?.toInt()

        // without a configured minimum duration the state is left unchanged
        minRecordingDuration?.run {
            // With a minimum of 3, a 2-second clip gives RECORD_TOO_SHORT and a 3-second clip
            // gives RECORD_DONE.
            if (durationSeconds < minRecordingDuration) {
                setState(AudioRecordState.RECORD_TOO_SHORT)
            } else {
                setState(AudioRecordState.RECORD_DONE)
            }
        }
    }


}
