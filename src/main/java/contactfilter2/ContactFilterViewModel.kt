/*
 * A ViewModel that passes the four filter flags to a FilterUpdater inside viewModelScope, so the
 * work is cancelled when the ViewModel is cleared. New states reach the UI through the filters
 * LiveData, not through this call.
 */
package contactfilter2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import contactfilter3.FilterUpdater
import filters2.FiltersState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ContactFilterViewModel(
        private val coroutineContext: CoroutineContext,
        val filters: LiveData<FiltersState>,
        private val interactor: FilterUpdater
) : ViewModel() {

    /**
     * The injected context is added to the scope's own context and overrides its dispatcher if it
     * has one, and the returned Job can be joined or cancelled.
     */
    fun updateFilters(noEmailAddress: Boolean, noPhoneNumber: Boolean, localNumberOnly: Boolean, registeredNumberOnly: Boolean): Job {
        return viewModelScope.launch(coroutineContext) {
            interactor.updateFilters(noEmailAddress, noPhoneNumber, localNumberOnly, registeredNumberOnly)
        }
    }
}
