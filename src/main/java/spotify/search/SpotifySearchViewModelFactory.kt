/*
 * Builds SpotifySearchViewModel from the module's interactor and shared LiveData, running its work
 * on the default dispatcher; any other requested class is rejected.
 */
package spotify.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider

class SpotifySearchViewModelFactory(
    private val spotifySearchModule: SpotifySearchModule,
    private val executorFactory: DispatcherProvider
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because modelClass was compared for equality first; subclasses or
     * supertypes still throw.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == SpotifySearchViewModel::class.java) {
            return newViewModel() as T
        } else {
            throw IllegalArgumentException("cannot build $modelClass")
        }
    }

    private fun newViewModel() = SpotifySearchViewModel(
        spotifySearchModule.interactor,
        spotifySearchModule.liveData,
        executorFactory.defaultDispatcher()
    )
}
