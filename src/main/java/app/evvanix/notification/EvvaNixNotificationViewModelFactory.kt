/*
 * Builds EvvaNixNotificationViewModel for a ViewModelProvider, which calls create with the
 * requested class. buildViewModel wires the injected service, config, clock and state together
 * with a section mapper, a dispatcher and a fresh MutableLiveData.
 */
package app.evvanix.notification

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.DateSectionsApi
import app.coroutines.DispatcherProvider
import evvanix.EvvaNixSectionMapper
import evvanix.notification.state.EvvaNixNotificationState
import java.time.Clock
import kotlin.random.Random
import remoteconfig.RemoteConfigProvider

class EvvaNixNotificationViewModelFactory(
    private val service: DateSectionsApi,
    private val remoteConfig: RemoteConfigProvider,
    private val executorFactory: DispatcherProvider,
    private val clock: Clock,
    private val state: EvvaNixNotificationState,
    private val resources: Resources
) : ViewModelProvider.Factory {

    /**
     * The cast is checked by hand: create only builds EvvaNixNotificationViewModel and throws
     * for any other class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass == EvvaNixNotificationViewModel::class.java) buildViewModel() as T else throw IllegalArgumentException(
            "Cannot build view model: $modelClass"
        )

    /**
     * Each call makes a new EvvaNixSectionMapper using the global Random and a new
     * MutableLiveData, so built view models share neither. The mapper's toState is passed as the
     * map function, and defaultDispatcher() becomes the view model's ioContext.
     */
    fun buildViewModel() = EvvaNixNotificationViewModel(
        service,
        remoteConfig,
        EvvaNixSectionMapper(
            clock,
            resources,
            Random
        )::toState,
        executorFactory.defaultDispatcher(),
        MutableLiveData(),
        clock,
        state
    )
}
