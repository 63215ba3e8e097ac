/*
 * Exposes the events LiveData and loads the list on the given dispatcher within viewModelScope, so
 * a load is cancelled when the view model is cleared.
 */
package eventlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events2.EventsState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import zalviza.EventListLoader

class EventListViewModel(
    private val ioDispatcher: CoroutineContext,
    val events: LiveData<EventsState>,
    private val interactor: EventListLoader
) : ViewModel() {

    /**
     * Each call starts a new job, and results arrive through events rather than through the
     * returned Job.
     */
    fun getEventList() = viewModelScope.launch(ioDispatcher) {
        interactor.getEventList()
    }
}
