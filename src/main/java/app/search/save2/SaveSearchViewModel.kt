/*
 * ViewModel that starts a search save and exposes state exactly as passed to its constructor.
 * saveSearch returns nothing, so any outcome must reach callers through state.
 */
package app.search.save2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.params.SearchParamsBuilder
import app.search.save.SearchSaver
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SaveSearchViewModel(
    val state: LiveData<SaveSearchResult>,
    private val interactor: SearchSaver,
    private val coroutineContext: CoroutineContext
) : ViewModel() {

    fun saveSearch(name: String, paramsBuilder: SearchParamsBuilder, updateQuery: Boolean) {
        // Elements of the injected coroutineContext, such as a dispatcher, override those of
        // viewModelScope; anything save returns is discarded.
        viewModelScope.launch(coroutineContext) { interactor.save(name, paramsBuilder, updateQuery) }
    }
}
