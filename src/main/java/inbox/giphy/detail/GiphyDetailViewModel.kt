/*
 * Starts a giphy lookup by id on a coroutine in the view model's scope, using the injected
 * context. View state is exposed as the liveData passed in, which this class never writes.
 */
package inbox.giphy.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import inbox.giphy.state.GiphyViewState
import inbox.interactor.InvitationInteractor
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class GiphyDetailViewModel(
    private val coroutineContext: CoroutineContext,
    private val interactor: InvitationInteractor,
    val liveData: LiveData<GiphyViewState>
) : ViewModel() {
    fun loadGiphyById(id: String?) {
        // viewModelScope cancels the lookup when the view model is cleared. A null id is passed
        // through unchecked, and the call's result is not read here.
        viewModelScope.launch(coroutineContext) {
            interactor.getGiphyById(id)
        }
    }
}
