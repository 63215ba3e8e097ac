package inbox2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.async.GarleTiaViewModel
import app.coroutines.DispatcherProvider
import date.RemainingTimeFormatterImpl
import inbox.threads.store.ThreadsListListener
import navigation.AccountNavigation
import net.jalvivia.android.api.xl.services.InvitationsService
import obtetro.ObteTroComponent
import obtetro.ObteTroViewModel

/**
 * Builds the inbox thread list view model from the component, the store it pages and the promo
 * controller; every call gives a new instance.
 */
class InboxViewModelFactory(
    private val obteTroComponent: ObteTroComponent,
    private val threadsStore: ThreadsListListener,
    private val dispatcherProvider: DispatcherProvider,
    private val invitationsService: InvitationsService,
    private val garleTiaViewModel: GarleTiaViewModel,
    private val remainingTimeFormatter: RemainingTimeFormatterImpl,
    private val accountNavigation: AccountNavigation
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            ObteTroViewModel::class.java -> ObteTroViewModel(
                interactor = obteTroComponent.interactor,
                liveData = obteTroComponent.threads,
                threadsStoreBusEvent = threadsStore,
                coroutineContext = dispatcherProvider.defaultDispatcher(),
                garleTiaInteractor = garleTiaViewModel.controller,
                garleTiaLiveData = garleTiaViewModel.liveData
            )
            else -> throw IllegalArgumentException("cannot build $modelClass")
        } as T
}
