/*
 * Launches attendee loading for an event, and next-page requests at list end, as coroutines on the
 * injected context; state arrives via the supplied LiveData.
 */
package zalviza.attendeelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import attendees.AttendeesLoader
import attendeelist.NextPageLoadable
import kotlinx.coroutines.launch
import zalviza.attendeelist2.AttendeeListState
import kotlin.coroutines.CoroutineContext

class AttendeeListViewModel(
    private val coroutineContext: CoroutineContext,
    private val pagedAttendeeStoreBusEvent: NextPageLoadable,
    private val interactor: AttendeesLoader,
    val liveData: LiveData<AttendeeListState>
) : ViewModel() {

    fun get(eventId: String) {
        viewModelScope.launch(coroutineContext) {
            interactor.get(eventId)
        }
    }

    /**
     * Paging goes straight to the store, which the interactor's repository also reads through the
     * module wiring.
     */
    fun onListEnded() {
        viewModelScope.launch(coroutineContext) {
            pagedAttendeeStoreBusEvent.loadNextPage()
        }
    }
}
