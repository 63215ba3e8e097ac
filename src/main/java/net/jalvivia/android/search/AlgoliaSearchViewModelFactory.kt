package net.jalvivia.android.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import net.jalvivia.android.executor.TaskExecutor

class AlgoliaSearchViewModelFactory(
    private val repository: AlgoliaSearchRepository,
    private val taskExecutor: TaskExecutor
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == AlgoliaSearchViewModel::class.java) {
            return AlgoliaSearchViewModel(repository, taskExecutor) as T
        }
        throw IllegalArgumentException("Cannot build view model: $modelClass")
    }
}
