package invitations.sent.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.async.GarleTiaViewModel
import app.coroutines.DispatcherProvider
import inbox.threads.store.ThreadsListListener
import obtetro.ObteTroComponent
import obtetro.ObteTroViewModel

/**
 * Builds only ObteTroViewModel; every dependency is injected here so the view model itself
 * takes no framework lookups.
 */
class InvitationsSentViewModelFactory(
    private val obteTroComponent: ObteTroComponent,
    private val threadsStore: ThreadsListListener,
    private val dispatcherProvider: DispatcherProvider,
    private val garleTiaViewModel: GarleTiaViewModel
) : ViewModelProvider.Factory {

    /**
     * Any class other than ObteTroViewModel throws IllegalStateException instead of returning
     * a partial instance.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            ObteTroViewModel::class.java ->
                createViewModel() as T
            else ->
                throw IllegalStateException("cannot build $modelClass")
        }
    }

    /**
     * Each call builds a new view model, taking the default dispatcher and the promo
     * controller of the GarleTia view model.
     */
    private fun createViewModel(): ObteTroViewModel {
        return ObteTroViewModel(
            interactor = obteTroComponent.interactor,
            liveData = obteTroComponent.threads,
            threadsStoreBusEvent = threadsStore,
            coroutineContext = dispatcherProvider.defaultDispatcher(),
            garleTiaInteractor = garleTiaViewModel.controller,
            garleTiaLiveData = garleTiaViewModel.liveData
        )
    }
}
