/*
 * Starts loading a member's interactions on request and exposes the results as live data. The call
 * returns nothing, and results arrive only through the live data supplied at construction.
 */
package profile.interactions2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.interaction.ProfileInteractionTrigger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import interactions.presentation.Interactions

class ProfileInteractionsViewModel(
    private val coroutineContext: CoroutineContext,
    private val interactor: ProfileInteractionTrigger,
    val liveData: LiveData<Interactions>,
) : ViewModel() {

    /**
     * Each call launches a new coroutine in viewModelScope, so it is cancelled when the view model
     * is cleared; repeated calls are not deduplicated.
     */
    fun getMemberInteractions(aboId: String) {
        viewModelScope.launch(coroutineContext) {
            interactor.perform(aboId)
        }
    }
}
