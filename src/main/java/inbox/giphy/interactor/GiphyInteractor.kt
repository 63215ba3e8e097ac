package inbox.giphy.interactor

import androidx.lifecycle.MutableLiveData
import app.giphy.GiphyState
import app.giphy.model.GiphyItem
import giphyinput.GiphyInputView
import net.jalvivia.android.inboxplugin.giphy.input.core.GiphyInputPresenter
import net.jalvivia.android.inboxplugin.giphy.input.core.GiphyInputRepository

/**
 * Runs a GIF search through the presenter and posts what it shows as states, so the search may
 * run off the main thread.
 */
class GiphyInteractor(repository: GiphyInputRepository, private val states: MutableLiveData<GiphyState>) {

    private val view = object : GiphyInputView {
        override fun showEmpty() = states.postValue(GiphyState.Empty)
        override fun showLoading() = states.postValue(GiphyState.Loading)
        override fun showResults(results: List<GiphyItem>) =
            states.postValue(if (results.isEmpty()) GiphyState.Empty else GiphyState.GiphyList(results))
        override fun showError(error: Exception) = states.postValue(GiphyState.Failure)
    }

    private val presenter = GiphyInputPresenter(view, repository)

    fun search(query: String, lang: String?) = presenter.onSearch(query, lang)
}
