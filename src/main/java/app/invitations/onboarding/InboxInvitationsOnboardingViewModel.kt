/*
 * Exposes a state LiveData supplied from outside and starts the onboarding loader on request. load
 * runs in viewModelScope with the given context, so it is cancelled with the ViewModel. Results
 * reach state only through whoever writes the injected LiveData.
 */
package app.invitations.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inbox.onboarding.OnboardingLoader
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import invitations4.InvitationCountState
import kotlin.coroutines.CoroutineContext

class InboxInvitationsOnboardingViewModel(
  private val coroutineContext: CoroutineContext,
  private val interactor: OnboardingLoader,
  private val liveData: LiveData<InvitationCountState>) : ViewModel() {

    val state: LiveData<InvitationCountState>
        get() = liveData;

    fun load(): Job {
        return viewModelScope.launch(coroutineContext) {
            interactor.load()
        }
    }
}
