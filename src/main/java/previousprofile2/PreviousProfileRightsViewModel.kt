/*
 * A view model that hands out a supplied LiveData of previous-profile state, starts the
 * interactor's load, and clears the interactions store on request.
 */
package previousprofile2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import interactions.InteractionsStore
import interactors.PreviousProfileInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import previousprofile.PreviousProfileState
import kotlin.coroutines.CoroutineContext

class PreviousProfileRightsViewModel(
    private val coroutineContext: CoroutineContext,
    private val liveData: LiveData<PreviousProfileState>,
    private val interactor: PreviousProfileInteractor,
    private val interactionsStore: InteractionsStore,
) : ViewModel() {

    fun clearStore() {
        interactionsStore.clear()
    }

    /**
     * Returns the injected LiveData itself; nothing in this class posts to it.
     */
    fun getRights(): LiveData<PreviousProfileState> {
        return liveData
    }

    /**
     * Runs in viewModelScope with the injected context added, so the load is cancelled when the
     * view model is cleared; callers can cancel or join the returned Job.
     */
    fun load(): Job {
        return viewModelScope.launch(
            coroutineContext,
        ) { interactor.load() }
    }
}
