/*
 * Wires the onboarding ViewModel by hand. One MutableLiveData is handed to the ViewModel as its
 * observable state, and its postValue is given to the presenter as the sink. Whatever the
 * presenter emits while the loader runs therefore reaches the ViewModel's observers.
 */
package app.invitations.onboarding

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.inbox.onboarding.OnboardingLoaderImpl
import invitations4.InvitationCountPresenter
import invitations4.InvitationCountState
import kotlin.coroutines.CoroutineContext
import invitations.InboxInvitationCounter
import net.jalvivia.android.api.xl.services.InvitationsService

class OnboardingViewModelHolder(invitationsService: InvitationsService, resources: Resources, coroutineContext: CoroutineContext) {
    val viewModel: InboxInvitationsOnboardingViewModel
    init {
        val lvState = MutableLiveData<InvitationCountState>()
        // postValue works from any thread, which matters because the loader runs on an arbitrary
        // coroutine context. If several values are posted before the main thread runs, only the
        // last is delivered.
        val lvpState: (InvitationCountState) -> Unit = lvState::postValue
        val inboxInvitationCounter = InboxInvitationCounter(invitationsService)
        val facesPresenter = InvitationCountPresenter(lvpState, resources)
        viewModel = InboxInvitationsOnboardingViewModel(coroutineContext, OnboardingLoaderImpl(facesPresenter, inboxInvitationCounter), lvState)
    }
}
