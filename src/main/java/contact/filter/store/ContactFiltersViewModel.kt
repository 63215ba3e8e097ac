/*
 * Launches filter loading on the view model's scope, so the work is cancelled when the view model
 * is cleared; the returned Job carries no filter data.
 */
package contact.filter.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import contactfilter.interactor.ContactFilterInteractor

import filters.FiltersAction

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ContactFiltersViewModel(
    val coroutineContext: CoroutineContext,
    val liveData: LiveData<FiltersAction>,
    private val interactor: ContactFilterInteractor
) : ViewModel() {

    /**
     * The given coroutineContext is merged into viewModelScope's context, so its elements, such as
     * a dispatcher, override the scope's defaults.
     */
    fun loadFilters(): Job = viewModelScope.launch(coroutineContext) {
        interactor.getFilters()
    }
}
