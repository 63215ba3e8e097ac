package inbox.giphy.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.giphy.GiphyState
import inbox.giphy.interactor.GiphyInteractor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GiphyInputViewModel(
        private val coroutineContext: CoroutineContext,
        private val interactor: GiphyInteractor,
        liveData: LiveData<GiphyState>
) : ViewModel() {

    val results: LiveData<GiphyState> = liveData

    private var search: Job? = null

    /**
     * A null offset asks the interactor for the first page of results.
     */
    fun searchGiphyList(query: String, offset: String? = null) {
        // Launching in the view model scope cancels the search when the view model is cleared; the
        // injected context picks the dispatcher. A new search cancels the previous one, whose late
        // answer is then not shown.
        search?.cancel()
        search = viewModelScope.launch(coroutineContext) {
            interactor.search(query, offset)
        }
    }
}
