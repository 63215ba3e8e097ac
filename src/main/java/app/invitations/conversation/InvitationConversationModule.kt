/*
 * Wires the invitation conversation layers once, at construction: a service-backed repository and
 * an Android presenter are joined into an interactor. The presenter publishes by posting to a
 * private MutableLiveData exposed read-only as conversation, so a holder of both interactor and
 * conversation observes the states the interactor's work produces. Interactor and conversation
 * stay fixed for the module's lifetime.
 */
package app.invitations.conversation

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.endpoints.ConversationRightsApi
import api.endpoints.MessagesApi
import app.invitations.conversation2.ServiceInvitationConversationRepository
import account.AccountGateway
import invitation.conversation.InvitationConversationInteractor
import invitation.conversation.InvitationConversationInteractorImpl
import invitation.conversation.InvitationConversationPresenter
import invitation.conversation.InvitationConversationRepository
import invitation.conversation2.ConversationViewState
import java.time.Clock
import java.util.Locale

class InvitationConversationModule(
    conversationRightsApi: ConversationRightsApi,
    messagesApi: MessagesApi,
    clock: Clock,
    locale: Locale,
    resources: Resources,
    accountGateway: AccountGateway
) {

    /**
     * Must be declared above init, because Kotlin runs initialisers in source order and
     * createPresenter captures this field's postValue.
     */
    private val mutableConversation = MutableLiveData<ConversationViewState>()
    val conversation: LiveData<ConversationViewState> = mutableConversation
    val interactor: InvitationConversationInteractor

    init {
        val repository = createRepository(conversationRightsApi, messagesApi)
        val presenter = createPresenter(clock, locale, resources, accountGateway)
        // Runs last because the interactor needs both the repository and the presenter built just
        // before it.
        interactor = createInteractor(repository, presenter)
    }

    fun createInteractor(
        repository: InvitationConversationRepository,
        presenter: InvitationConversationPresenter
    ): InvitationConversationInteractor = InvitationConversationInteractorImpl(
        presenter,
        repository
    )

    /**
     * postValue rather than setValue lets the presenter emit from any thread; several posts made
     * before the main thread runs may collapse into the last value.
     */
    fun createPresenter(
        clock: Clock,
        locale: Locale,
        resources: Resources,
        accountGateway: AccountGateway
    ): InvitationConversationPresenter =
        invitation.conversation2.AndroidInvitationConversationPresenter(
            mutableConversation::postValue,
            clock,
            locale,
            resources
        )

    fun createRepository(
        conversationRightsService: ConversationRightsApi,
        messagesService: MessagesApi
    ): InvitationConversationRepository =
        ServiceInvitationConversationRepository(
            conversationRightsService,
            messagesService
        )
}
