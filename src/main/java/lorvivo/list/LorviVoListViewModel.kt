/*
 * Exposes list state and starts work on the given context inside viewModelScope: get asks the
 * interactor for the list, and onListEnded asks the page fetcher for the next page.
 */
package lorvivo.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.member.list.MemberListState
import lorvivo.list.core.LorviVoListInteractor
import kotlinx.coroutines.launch
import member.list.page.PageFetcher
import kotlin.coroutines.CoroutineContext

class LorviVoListViewModel(
    private val coroutineContext: CoroutineContext,
    private val interactor: LorviVoListInteractor,
    val liveData: LiveData<MemberListState>,
    private val pagedMemberStoreBusEvent: PageFetcher
) : ViewModel() {

    /**
     * Launches are cancelled when the view model is cleared.
     */
    fun get() {
        viewModelScope.launch(coroutineContext) { interactor.get() }
    }

    fun onListEnded() {
        viewModelScope.launch(coroutineContext) {
            pagedMemberStoreBusEvent.fetch()
        }
    }
}
