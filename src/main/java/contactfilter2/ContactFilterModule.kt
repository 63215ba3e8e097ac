/*
 * Connects the contact-filter update path: the presenter posts FiltersState values into a private
 * MutableLiveData, and the repository talks to the contact filter API. A FilterUpdaterImpl
 * combines the two. Callers observe the read-only filters LiveData and start updates through
 * interactor.
 */
package contactfilter2

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.endpoints.ContactFilterApi
import contactfilter.update.UpdateContactFiltersRepositoryImpl
import contactfilter3.FilterUpdater
import contactfilter3.FilterUpdaterImpl
import filters2.FiltersPresenter
import filters2.FiltersState

internal class ContactFilterModule(
        private val contactFilterService: ContactFilterApi,
        private val resources: Resources) {

    private val mutableFilters = MutableLiveData<FiltersState>()
    val filters: LiveData<FiltersState> = mutableFilters

    /**
     * This must stay below mutableFilters, because the bound reference in createInteractor reads
     * that field when it runs and would be null if it were declared later.
     */
    val interactor = createInteractor()

    private fun createInteractor(): FilterUpdater {
        // postValue lets the presenter push state from any thread, and observers receive it on the
        // main thread.
        val presenter = FiltersPresenter(mutableFilters::postValue, resources)
        val repository = UpdateContactFiltersRepositoryImpl(contactFilterService)

        return FilterUpdaterImpl(repository, presenter)
    }
}
