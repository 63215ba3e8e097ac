/*
 * Builds this package's ViewModels from injected modules: SpotifyTrackViewModel gets the track
 * module's interactor and state plus the default dispatcher, and SpotifyPlayerPresenter gets the
 * player module's interactor and liveData.
 */
package spotify.track

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import playback.SpotifyPlayerModule
import playback.SpotifyPlayerPresenter

class SpotifyTrackViewModelFactory(
    private val spotifyPlayerModule: SpotifyPlayerModule,
    private val spotifyTrackModule: TrackViewModel,
    private val executorFactory: DispatcherProvider
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches the exact requested class, so subclasses and other types reach the else branch
        // and throw; the unchecked cast holds because each branch builds the class it matched.
        val viewModel = when (modelClass) {
            SpotifyTrackViewModel::class.java -> createTrackViewModel()
            SpotifyPlayerPresenter::class.java -> createPlayerViewModel()
            else -> throw IllegalArgumentException("cannot build $modelClass")
        } as T

        return viewModel
    }

    private fun createPlayerViewModel() = SpotifyPlayerPresenter(
        spotifyPlayerModule.interactor,
        spotifyPlayerModule.liveData
    )

    private fun createTrackViewModel() = SpotifyTrackViewModel(
        spotifyTrackModule.interactor,
        spotifyTrackModule.state,
        executorFactory.defaultDispatcher()
    )
}
