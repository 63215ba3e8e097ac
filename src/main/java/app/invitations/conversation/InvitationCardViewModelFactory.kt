/*
 * Builds the invitation conversation card's view models for a ViewModelProvider; create picks a
 * builder by exact class, and both builders run on the dispatcher provider's default dispatcher.
 * The conversation view model receives the interactor and LiveData from the shared module, so it
 * reads the states that module's presenter posts.
 */
package app.invitations.conversation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.ThreadReadApi
import app.coroutines.DispatcherProvider
import app.resources7.ConversationReadViewModel

class InvitationCardViewModelFactory(
    private val threadReadApi: ThreadReadApi,
    private val invitationConversationModule: InvitationConversationModule,
    private val dispatcherProvider: DispatcherProvider
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Equality rather than isAssignableFrom, so subclasses also throw; the unchecked cast
        // holds because each branch returns exactly the requested class.
        return when {
            modelClass == ConversationReadViewModel::class.java -> {
                createConversationReadViewModel()
            }
            modelClass == InvitationConversationViewModel::class.java -> {
                createConversationViewModel()
            }
            else -> throw IllegalArgumentException("cannot build $modelClass")
        } as T
    }

    private fun createConversationReadViewModel() =
        ConversationReadViewModel(
            dispatcherProvider.defaultDispatcher(),
            threadReadApi
        )

    private fun createConversationViewModel() =
        InvitationConversationViewModel(
            dispatcherProvider.defaultDispatcher(),
            invitationConversationModule.interactor,
            invitationConversationModule.conversation
        )
}
