/*
 * Starts track loading through TrackInteractor on an injected coroutine context; it never writes
 * liveData itself, which the caller passes in.
 */
package spotify.track

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import interactor.TrackInteractor
import app.audio.player.PlayerState

class SpotifyTrackViewModel(
    private val interactor: TrackInteractor,
    val liveData: LiveData<PlayerState>,
    private val coroutineContext: CoroutineContext
) : ViewModel() {

    fun getTrackById(id: String) =
        viewModelScope.launch(coroutineContext) {
            interactor.loadTrack(id)
        }
}
