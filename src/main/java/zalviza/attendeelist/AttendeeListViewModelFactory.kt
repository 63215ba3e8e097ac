/*
 * Creates AttendeeListViewModel from the module's store, interactor and state LiveData, with work
 * on the default dispatcher; other classes are refused.
 */
package zalviza.attendeelist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider

class AttendeeListViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val attendeeListModule: AttendeeListModule
) : ViewModelProvider.Factory {
    /**
     * A fresh instance each call; caching is left to ViewModelProvider.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == AttendeeListViewModel::class.java) {
            return newViewModel() as T
        } else {
            throw IllegalArgumentException("Cannot build view model: $modelClass")
        }
    }

    /**
     * Argument order must match the constructor: context, page loader, interactor, then LiveData.
     */
    private fun newViewModel() = AttendeeListViewModel(
        executorFactory.defaultDispatcher(),
        attendeeListModule.attendeeStore,
        attendeeListModule.interactor,
        attendeeListModule.state
    )
}
