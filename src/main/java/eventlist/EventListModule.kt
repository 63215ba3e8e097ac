/*
 * Wires the event list. The event and user-country repositories feed an interactor, whose
 * presenter turns results into EventsState. Each state is pushed into a LiveData that callers read
 * through events. Callers get only the read-only LiveData and the interactor, and new states
 * arrive only after the interactor is triggered.
 */
package eventlist

import account.AccountGateway
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.endpoints.SocialEventApi
import app.events2.EventListPresenterImpl
import app.events2.EventsState
import brand.BrandResources
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.zalviza.list.core.EventListInteractorImpl
import remoteconfig.RemoteConfigProvider
import zalviza.EventListLoader
import zalviza.list.repository.EventListRepositoryImpl
import zalviza.list.repository.GetUserCountryRepositoryImpl

class EventListModule(
    resources: Resources,
    brandResources: BrandResources,
    service: SocialEventApi,
    accountGateway: AccountGateway,
    membersService: MembersService,
    remoteConfig: RemoteConfigProvider
) {
    private val mutableEvents = MutableLiveData<EventsState>()

    val events: LiveData<EventsState> = mutableEvents

    val interactor: EventListLoader = EventListInteractorImpl(
            EventListRepositoryImpl(service, remoteConfig),
            GetUserCountryRepositoryImpl(membersService),
            accountGateway,
            EventListPresenterImpl(resources, brandResources) {
                // postValue lets the presenter emit from a background thread. Several posts made
                // before the main thread runs may collapse into the last one.
                mutableEvents.postValue(it)
            },
    )
}
