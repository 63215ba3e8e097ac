package net.jalvivia.android.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.executor.TaskExecutor
import net.jalvivia.android.search.core.AlgoliaSearchException
import net.jalvivia.android.search.presentation.SearchState

class AlgoliaSearchViewModel(
    private val repository: AlgoliaSearchRepository,
    private val taskExecutor: TaskExecutor
) : ViewModel() {

    private val mutableState = MutableLiveData<SearchState>()
    val state: LiveData<SearchState> = mutableState

    private var searchJob: Job? = null

    fun search(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            mutableState.value = withContext(taskExecutor.defaultDispatcher()) {
                try {
                    val places = repository.search(query)
                    if (places.isEmpty()) SearchState.NoResults else SearchState.Results(places)
                } catch (e: AlgoliaSearchException) {
                    Logger.error(e)
                    SearchState.Error
                }
            }
        }
    }
}
