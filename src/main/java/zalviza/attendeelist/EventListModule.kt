package zalviza.attendeelist

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.endpoints.SocialEventApi
import attendees.AttendeesLoader
import attendees.AttendeesLoaderImpl
import zalviza.attendeelist2.AttendeeListPresenterImpl
import zalviza.attendeelist2.AttendeeListState
import repository.AttendeeRepository
import attendeelist.MemberObservable
import attendeelist.MemberVerticalLoaderStore
import attendeelist.NextPageLoadable
import attendeelist.PageMemberSource
import attendeelist.PagedMemberStoreImpl

/**
 * Wires one paged store into every role below, so page loads, the attendee events and the
 * repository source all act on the same instance and share its paging position.
 */
class EventListModule(resources: Resources, api: SocialEventApi) {
    private val store: MemberVerticalLoaderStore = PagedMemberStoreImpl(api)
    val attendeeStoreBus: NextPageLoadable = store
    /**
     * Unchecked cast: construction throws ClassCastException unless the store also implements
     * MemberObservable.
     */
    val eventBus: MemberObservable = attendeeStoreBus as MemberObservable

    /**
     * postValue lets the presenter publish from a background dispatcher; if several posts land
     * before the main thread runs, only the last reaches observers.
     */
    private val _state: MutableLiveData<AttendeeListState> = MutableLiveData()
    val state: LiveData<AttendeeListState> = _state
    val interactor: AttendeesLoader = AttendeesLoaderImpl(
        AttendeeRepository(eventBus as PageMemberSource),
        AttendeeListPresenterImpl(resources) { model -> _state.postValue(model) }
    )
}
