/*
 * Launches the loader's load in viewModelScope with the injected coroutine context, so the work is
 * cancelled when the ViewModel is cleared; state is exposed only through the liveData passed in.
 */
package search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.filters.SearchConfigurationState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import search.filters.config.SearchConfigurationLoader

class SearchConfigurationViewModel(
    val liveData: LiveData<SearchConfigurationState>,
    private val interactor: SearchConfigurationLoader,
    private val coroutineContext: CoroutineContext
) : ViewModel() {

    fun loadConfiguration() {
        viewModelScope.launch(coroutineContext) { interactor.load() }
    }
}
