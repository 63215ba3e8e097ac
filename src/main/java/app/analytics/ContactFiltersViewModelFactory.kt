/*
 * Builds the two contact-filter view models for ViewModelProvider. Each gets a coroutine context
 * from the dispatcher provider, plus the state or filters and the interactor that its module
 * exposes.
 */
package app.analytics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import contact.filter.store.ContactFilterStore
import contact.filter.store.ContactFiltersViewModel
import contactfilter2.ContactFilterModule
import contactfilter2.ContactFilterViewModel

internal class ContactFiltersViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val getContactFiltersModule: ContactFilterStore,
    private val updateContactFiltersModule: ContactFilterModule
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches the requested class by exact equality, so a subclass or any other class falls
        // through to the exception. The cast to T holds because each branch returns an instance of
        // the class it matched.
        return when (modelClass) {
            ContactFiltersViewModel::class.java -> createContactFiltersViewModel()
            ContactFilterViewModel::class.java -> createContactFilterViewModel()
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
    }

    fun createContactFiltersViewModel() =
        ContactFiltersViewModel(
            coroutineContext = executorFactory.defaultDispatcher(),
            liveData = getContactFiltersModule.state,
            interactor = getContactFiltersModule.interactor
        )

    fun createContactFilterViewModel() =
        ContactFilterViewModel(
            coroutineContext = executorFactory.defaultDispatcher(),
            filters = updateContactFiltersModule.filters,
            interactor = updateContactFiltersModule.interactor
        )
}
