/*
 * Creates RepositoryViewModel instances for ViewModelProvider, giving each one the default
 * dispatcher and the injected repository. Any other requested class throws
 * IllegalArgumentException. The cast to T holds because the only branch that returns has matched
 * modelClass exactly.
 */
package app.me.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import repository.Repository
import repository.RepositoryViewModel

internal class RepositoryViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val repository: Repository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            RepositoryViewModel::class.java -> createRepositoryViewModel()
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        }.let {
            @Suppress("UNCHECKED_CAST")
            it as T
        }

    private fun createRepositoryViewModel() =
        RepositoryViewModel(executorFactory.defaultDispatcher(), repository)
}
