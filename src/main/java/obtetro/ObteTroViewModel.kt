/*
 * Forwards screen actions to their handlers: the first load, pull to refresh, end of list and the
 * GarleTia check. Each handler runs in its own coroutine in viewModelScope with the injected
 * context. Results come back through liveData and garleTiaLiveData, not as return values.
 */
package obtetro

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import garletia.GarleTiaInteractor
import inbox.threads.store.ThreadsListListener
import app.payment.PresenterEvent
import inbox.thread.InboxThreadLoader
import inbox.view.ThreadListState
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ObteTroViewModel(
    private val interactor: InboxThreadLoader,
    val liveData: LiveData<ThreadListState>,
    private val threadsStoreBusEvent: ThreadsListListener,
    private val coroutineContext: CoroutineContext,
    private val garleTiaInteractor: GarleTiaInteractor,
    val garleTiaLiveData: LiveData<PresenterEvent>
) : ViewModel() {

    fun getInboxThreadList() {
        // The injected context is combined with the scope, so callers choose the dispatcher.
        // Coroutines are cancelled when the ViewModel is cleared, and repeated calls start
        // separate loads.
        viewModelScope.launch(coroutineContext) {
            interactor.load()
        }
    }

    fun onPullToRefresh() {
        viewModelScope.launch(coroutineContext) {
            threadsStoreBusEvent.onRefresh()
        }
    }

    fun onListEnded() {
        viewModelScope.launch(coroutineContext) {
            threadsStoreBusEvent.onListEnded()
        }
    }

    fun checkGarleTia() {
        viewModelScope.launch(coroutineContext) {
            garleTiaInteractor.execute()
        }
    }
}
