/*
 * Builds the four ViewModels of the interactions screen from dependencies passed to the
 * constructor. create matches the requested class exactly and calls a private builder for it; any
 * other class throws IllegalArgumentException. Every builder passes
 * executorFactory.defaultDispatcher() as the coroutine context, including those whose parameter is
 * named ioContext.
 */
package app.counters.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import app.counters.CountersStore
import cg0.ContactFilterAccessModule
import cg0.ContactFilterAccessViewModel
import net.jalvivia.android.api.xl.services.InvitationsService
import remoteconfig.RemoteConfigProvider

internal class InteractionsViewModelFactory(
    private val remoteConfig: RemoteConfigProvider,
    private val executorFactory: DispatcherProvider,
    private val contactFilterAccessModule: ContactFilterAccessModule,
    private val countersStore: CountersStore,
    private val invitationsService: InvitationsService
) : ViewModelProvider.Factory {

    /**
     * The cast to T holds because each branch returns the class it matched. A subclass of a listed
     * class does not match and goes to else.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            ContactFilterAccessViewModel::class.java -> createContactFilterViewModel()
            CurrentTabViewModel::class.java -> createCurrentTabViewModel()
            CountersViewModel::class.java -> createCountersViewModel()
            InitialTabViewModel::class.java -> createInitialTabViewModel()
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
    }

    /**
     * Takes both its LiveData and its interactor from contactFilterAccessModule instead of
     * creating them here.
     */
    private fun createContactFilterViewModel(): ContactFilterAccessViewModel =
        ContactFilterAccessViewModel(
            coroutineContext = executorFactory.defaultDispatcher(),
            liveData = contactFilterAccessModule.state,
            interactor = contactFilterAccessModule.interactor
        )

    private fun createCountersViewModel(): CountersViewModel =
        CountersViewModel(
            ioContext = executorFactory.defaultDispatcher(),
            countersStore = countersStore
        )

    /**
     * Each CurrentTabViewModel gets a new, empty MutableLiveData, so its tab state starts unset
     * and is not shared with other instances.
     */
    private fun createCurrentTabViewModel(): CurrentTabViewModel =
        CurrentTabViewModel(
            ioContext = executorFactory.defaultDispatcher(),
            countersStore = countersStore,
            invitationsService = invitationsService,
            currentTabLiveData = MutableLiveData()
        )

    private fun createInitialTabViewModel(): InitialTabViewModel =
        InitialTabViewModel(
            ioContext = executorFactory.defaultDispatcher(),
            countersStore = countersStore,
            remoteConfig = remoteConfig,
        )
}
