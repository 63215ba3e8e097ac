/*
 * Builds the save-search view model, the only class this factory accepts. It wires a LiveData
 * state, a view adapter that posts results into it, a repository and a handler, and runs the view
 * model on the default dispatcher.
 */
package search.save

import search.save.repository.EditSearchRepositoryImpl
import search.save.repository.SaveSearchRepositoryImpl

class SaveSearchViewModelFactory(
    private val executorFactory: app.coroutines.DispatcherProvider,
    private val savedSearchService: api.endpoints.SavedSearchApi,
    private val brandResources: brand.BrandResources,
    private val searchId: Int
) : androidx.lifecycle.ViewModelProvider.Factory {
    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class fails with IllegalArgumentException.
        if (modelClass != app.search.save2.SaveSearchViewModel::class.java) {
            throw IllegalArgumentException("Cannot build view model: $modelClass")
        } else {
            @Suppress("UNCHECKED_CAST")
            return createViewModel() as T
        }
    }

    private fun createViewModel(): app.search.save2.SaveSearchViewModel {
        val liveData = androidx.lifecycle.MutableLiveData<app.search.save2.SaveSearchResult>()
        // postValue can be called from any thread and delivers on the main thread, which suits
        // work on the default dispatcher.
        val presenter = app.search.save2.SaveSearchViewAdapter(liveData::postValue)
        // NO_SEARCH_ID (-1) selects the repository that saves a new search; any other id selects
        // the editing repository bound to it.
        val repository =
            if (searchId == NO_SEARCH_ID) SaveSearchRepositoryImpl(savedSearchService, brandResources)
            else EditSearchRepositoryImpl(savedSearchService, brandResources, searchId)
        val handler = app.search.save.SaveSearchHandler(presenter, repository)
        return app.search.save2.SaveSearchViewModel(
            state = liveData,
            interactor = handler,
            coroutineContext = executorFactory.defaultDispatcher()
        )
    }

    companion object {
        const val NO_SEARCH_ID: Int = -1
    }
}
