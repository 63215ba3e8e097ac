/*
 * Builds SearchPlaceViewModel with its presenter, repository and LiveData wired together.
 */
package searchplace

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.GeoService
import app.coroutines.DispatcherProvider
import place.search.PlaceSearchPresenter
import search.place.repository.SearchPlaceRepositoryImpl as PlaceRepositoryImpl
import searchplace2.SearchPlacePresenterImpl
import searchplace2.SearchPlaceView

class SearchPlaceViewModelFactory(
        private val service: GeoService,
        private val executorFactory: DispatcherProvider
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches the exact class only, so subclasses fall through to the exception.
        if (modelClass == SearchPlaceViewModel::class.java) {
            return createViewModel() as T
        }
        throw IllegalArgumentException("Unknown Viewmodel class " + modelClass)
    }

    fun createViewModel(): SearchPlaceViewModel {
        // The same MutableLiveData is both what the view observes and the presenter's output.
        // postValue lets results produced on the background dispatcher reach observers on the main
        // thread.
        return MutableLiveData<SearchPlaceView>().let {
            SearchPlaceViewModel(
                    PlaceSearchPresenter(
                            presenter = SearchPlacePresenterImpl(it::postValue),
                            repository = PlaceRepositoryImpl(service)
                    ),
                    liveData = it,
                    ioContext = executorFactory.defaultDispatcher()
            )
        }
    }
}
