/*
 * Wires the attendee list: one paged store over the API acts as page loader, member observable and
 * repository source, and presenter models are posted into the exposed state LiveData.
 */
package zalviza.attendeelist

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.endpoints.SocialEventApi
import attendees.AttendeesLoader
import attendees.AttendeesLoaderImpl
import zalviza.attendeelist2.AttendeeListPresenterImpl
import zalviza.attendeelist2.AttendeeListState
import app.attendees.AttendeeListRepositoryImpl
import attendeelist.MemberObservable
import attendeelist.PagedMemberStore
import attendeelist.NextPageLoadable
import attendeelist.PageMemberSource
import attendeelist.PagedMemberStoreImpl

class AttendeeListModule(resources: Resources, api: SocialEventApi) {
    private val store: PagedMemberStore = PagedMemberStoreImpl(api)
    val attendeeStore: NextPageLoadable = store
    /**
     * Same store object; the casts throw ClassCastException here if it lacks these interfaces.
     */
    val eventBus: MemberObservable = attendeeStore as MemberObservable

    private val _state: MutableLiveData<AttendeeListState> = MutableLiveData()
    val state: LiveData<AttendeeListState> = _state
    /**
     * postValue allows posting from background threads, such as the default dispatcher the view
     * model launches on.
     */
    val interactor: AttendeesLoader = AttendeesLoaderImpl(
        AttendeeListRepositoryImpl(eventBus as PageMemberSource),
        AttendeeListPresenterImpl(resources) { model -> _state.postValue(model) }
    )
}
