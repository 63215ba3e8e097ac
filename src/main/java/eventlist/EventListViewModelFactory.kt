/*
 * Creates EventListViewModel from a dispatcher provider and an EventListModule. It passes on the
 * module's LiveData and interactor, so the view model observes what that interactor posts.
 */
package eventlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider

class EventListViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val eventListModule: EventListModule
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only the exact EventListViewModel class matches. Any other class, subclasses included,
        // throws.
        return if (modelClass == EventListViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            createViewModel() as T
        } else {
            throw IllegalArgumentException("Cannot build view model: $modelClass")
        }
    }

    private fun createViewModel(): EventListViewModel {
        return EventListViewModel(
            executorFactory.defaultDispatcher(),
            eventListModule.events,
            eventListModule.interactor
        )
    }
}
