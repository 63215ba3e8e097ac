/*
 * Holds an invitation card LiveData and, on request, starts a coroutine that asks the interactor
 * to load an invitation; this class never writes liveData itself.
 */
package app.conversation.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import conversation.Message
import invitation.profile.card.DorvaZaFetcher
import kotlinx.coroutines.launch
import profilecard.ProfileInvitationCard
import kotlin.coroutines.CoroutineContext

class DorvaZaViewModel(
    private val coroutineContext: CoroutineContext,
    private val interactor: DorvaZaFetcher,
    val liveData: LiveData<ProfileInvitationCard>
) : ViewModel() {

    fun getInvitationCard(
        aboId: String,
        lastMessage: Message
    ) {
        // Runs in viewModelScope, so loading is cancelled when the view model is cleared; the
        // injected context chooses the dispatcher.
        viewModelScope.launch(coroutineContext) {
            interactor.loadInvitation(aboId, lastMessage)
        }
    }
}
