/*
 * Builds the date area live room view model for ViewModelProvider, handing it the section API, the
 * account gateway and a room block mapper's mapSection function as its mapping step. create
 * accepts only that exact class, and createViewModel makes a new instance with fresh LiveData on
 * every call.
 */
package datearea

import account.AccountGateway
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.DateSectionsApi
import app.coroutines.DispatcherProvider
import app.datearea.live.DateAreaLiveRoomBlockMapper
import gender.StringResIdProviderImpl
import remoteconfig.RemoteConfigProvider
import java.time.Clock
import td0.DateAreaLiveRoomViewModel as DateAreaLiveViewModel

/**
 * Builds [DateAreaLiveViewModel] with its section mapper and dependencies.
 */
class DateAreaLiveViewModelFactory(
    private val resources: Resources,
    private val service: DateSectionsApi,
    private val executorFactory: DispatcherProvider,
    private val accountGateway: AccountGateway,
    private val remoteConfig: RemoteConfigProvider,
    private val clock: Clock,
) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked; the exact class comparison before it is what makes it hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only exact equality passes, so a subclass or ViewModel itself is rejected.
        if (modelClass != DateAreaLiveViewModel::class.java) {
            throw IllegalArgumentException("Cannot build view model: $modelClass")
        }
        return createViewModel() as T
    }

    internal fun createViewModel(): DateAreaLiveViewModel {
        // mapSection is passed as a bound reference, so the view model holds just a function.
        return DateAreaLiveViewModel(
            service = service,
            accountGateway = accountGateway,
            map = DateAreaLiveRoomBlockMapper(
                StringResIdProviderImpl(),
                remoteConfig,
                resources,
                clock
            )::mapSection,
            ioContext = executorFactory.defaultDispatcher(),
            mutableLiveData = MutableLiveData()
        )
    }
}
