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
internal class InvitationsSentViewModelFactory(
    private val obteTroModule: ObteTroComponent,
    private val threadsStoreBusEvent: ThreadsListListener,
    private val executorFactory: DispatcherProvider,
    private val inboxGarleTiaModule: GarleTiaViewModel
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
     * Each call builds a new view model, taking the default dispatcher and a controller from
     * getController() on each call.
     */
    private fun createViewModel(): ObteTroViewModel {
        return ObteTroViewModel(
            interactor = obteTroModule.interactor,
            threadsData = obteTroModule.threads,
            threadsStoreBusEvent = threadsStoreBusEvent,
            executor = executorFactory.defaultDispatcher(),
            garleTiaController = inboxGarleTiaModule.getController(),
            garleTiaLiveData = inboxGarleTiaModule.liveData
        )
    }
}
