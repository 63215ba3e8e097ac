/*
 * Builds AudioRecordViewModel for the lifecycle library, wiring in dispatchers, a fresh
 * MutableLiveData per instance and a duration reader backed by the application.
 */
package app.audio.record

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.ElneTorApi
import app.coroutines.DispatcherProvider
import remoteconfig.RemoteConfigProvider

class AudioRecordViewModelFactory(
        private val application: Application,
        private val executorFactory: DispatcherProvider,
        private val audioService: ElneTorApi,
        private val remoteConfig: RemoteConfigProvider
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only the exact class is accepted; any other ViewModel class, subclasses included,
        // throws.
        if (modelClass != AudioRecordViewModel::class.java) {
            throw IllegalArgumentException("Cannot build view model: $modelClass")
        }
        // The cast holds because T was just checked to be AudioRecordViewModel.
        @Suppress("UNCHECKED_CAST")
        return createViewModel() as T

    }

    private fun createViewModel(): AudioRecordViewModel {
        // The default dispatcher fills the ioContext slot, so uploads run off the main thread.
        return AudioRecordViewModel(
                executorFactory.defaultDispatcher(),
                MutableLiveData<AudioRecordState>(),
                executorFactory.mainDispatcher(),
                audioService,
                MediaAudioDurationReader(application),
                remoteConfig)
    }
}
