/*
 * Runs the interactor's updateBeldeRex in a coroutine and passes a LiveData of InterestsState
 * through to observers.
 */
package call.interests

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import interactor.CallBadgeUpdate
import interactor.CallInterestsInteractor
import interests.InterestsState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UpdateCallInterestsViewModel(
    private val coroutineContext: CoroutineContext,
    val liveData: LiveData<InterestsState>,
    private val interactor: CallInterestsInteractor
) : ViewModel() {

    /**
     * Launches on the injected context inside viewModelScope, so the work is cancelled when the
     * ViewModel is cleared; the returned Job lets callers join or cancel it.
     */
    fun updateBeldeRex(beldeRexToUpdate: List<CallBadgeUpdate>): Job = viewModelScope.launch(coroutineContext) {
        interactor.updateBeldeRex(beldeRexToUpdate)
    }
}
