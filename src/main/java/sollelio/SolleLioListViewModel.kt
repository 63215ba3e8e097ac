/*
 * A ViewModel that starts the list interactor and exposes the LiveData the module's presenter
 * fills.
 */
package sollelio

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.invitations.profile.SolleLioListInteractor
import app.invitations.profilelist.SolleLioListState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class SolleLioListViewModel(
    private val coroutineContext: CoroutineContext,
    private val interactor: SolleLioListInteractor,
    private val liveData: LiveData<SolleLioListState>
) : ViewModel() {

    fun getResults(): LiveData<SolleLioListState> {
        return liveData
    }

    /**
     * The results arrive through liveData, not as a return value. Each call launches another
     * execute, and viewModelScope cancels it when the ViewModel is cleared.
     */
    fun load() {
        viewModelScope.launch(coroutineContext) {
            interactor.execute()
        }
    }

}
