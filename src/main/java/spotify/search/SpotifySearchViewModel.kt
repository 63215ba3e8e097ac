/*
 * Forwards track searches and next-page requests to the interactor on the injected context;
 * results arrive through the supplied LiveData, which is exposed but never written here.
 */
package spotify.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import searchinteractor.SpotifySearchInteractor
import app.list.state.QueueState
import kotlin.coroutines.CoroutineContext

class SpotifySearchViewModel(
    private val interactor: SpotifySearchInteractor,
    val liveData: LiveData<QueueState>,
    private val coroutineContext: CoroutineContext
) : ViewModel() {

    /**
     * Nulls pass through unchecked; the job is cancelled when the ViewModel is cleared.
     */
    fun searchTracks(query: String?, accessToken: String?): Job = viewModelScope.launch(coroutineContext) {
        interactor.search(query, accessToken)
    }

    fun next(): Job = viewModelScope.launch(coroutineContext) {
        interactor.next()
    }
}
