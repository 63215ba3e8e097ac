package inbox.giphy.interactor

import androidx.lifecycle.MutableLiveData
import app.giphy.GiphyState
import app.giphy.model.GiphyItem
import giphyinput.GiphyInputView
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import net.jalvivia.android.inboxplugin.giphy.input.core.GiphyInputPresenter
import net.jalvivia.android.inboxplugin.giphy.input.core.GiphyInputRepository

/**
 * Runs a GIF search through the presenter and posts what it shows as states, so the search may
 * run off the main thread. A search posts only while its coroutine is active: one cancelled for a
 * later search (its answer may finish after the later one's) shows nothing.
 */
class GiphyInteractor(private val repository: GiphyInputRepository, private val states: MutableLiveData<GiphyState>) {

    private fun viewOf(search: Job) = object : GiphyInputView {
        private fun post(state: GiphyState) = synchronized(this@GiphyInteractor) { if (search.isActive) states.postValue(state) }
        override fun showEmpty() = post(GiphyState.Empty)
        override fun showLoading() = post(GiphyState.Loading)
        override fun showResults(results: List<GiphyItem>) =
            post(if (results.isEmpty()) GiphyState.Empty else GiphyState.GiphyList(results))
        override fun showError(error: Exception) = post(GiphyState.Failure)
    }

    suspend fun search(query: String, lang: String?) =
        GiphyInputPresenter(viewOf(currentCoroutineContext().job), repository).onSearch(query, lang)
}
