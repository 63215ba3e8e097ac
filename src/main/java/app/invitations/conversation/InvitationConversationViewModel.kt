/*
 * Starts conversation loading for the card: load launches the interactor call on the injected
 * context and returns the Job for waiting or cancelling. Results come back through conversation
 * rather than as a return value.
 */
package app.invitations.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import invitation.conversation.InvitationConversationInteractor
import invitation.conversation2.ConversationViewState
import conversation2.Message2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class InvitationConversationViewModel(
    private val coroutineContext: CoroutineContext,
    private val interactor: InvitationConversationInteractor,
    val conversation: LiveData<ConversationViewState>
) : ViewModel() {

    fun load(
        aboId: String,
        nickname: String,
        lastMessage: Message2,
        isShareUserRequired: Boolean
    ): Job {
        // viewModelScope cancels the job when the view model is cleared; calling load again starts
        // another job without cancelling earlier ones.
        return viewModelScope.launch(coroutineContext) {
            interactor.loadConversation(aboId, nickname, lastMessage, isShareUserRequired)
        }
    }
}
