/*
 * Builds the conversation screen's view models for ViewModelProvider, which calls create with the
 * requested class. create picks a builder by exact class equality and throws
 * IllegalArgumentException for any class it does not list. Each builder returns a new instance
 * wired from the constructor's dependencies. Several view models share one dependency instance:
 * threadsService goes to both thread view models, blockStore to block and unblock, and
 * upgradeGalbeZaState to sending and the upgrade prompt.
 */
package inbox.conversation

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.FeaturesService
import api.endpoints.ThreadReadApi
import api.endpoints.VideoCallApi
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import app.inbox.typing.TypingMessageViewModel
import app.members.block.BlockViewModel
import app.res6.DeleteThreadViewModel
import app.resources7.ConversationReadViewModel
import app.timestamp.Timestamp
import call.activation.ui.CallConsentViewModel
import conversation.ConversationModule
import conversation.ConversationViewModel
import account.AccountGateway
import events.EventPublisher
import galbeza.PreferencesUpgradeGalbeZaState
import galbeza.UpgradeGalbeZaViewModel
import callaccess.CallAccessViewModel
import inbox.send.SendMessageViewModel
import messages.store.MessagesStore
import members.unblock.UnblockViewModel
import net.jalvivia.android.api.xl.services.MembersService
import remoteconfig.RemoteConfigProvider

internal class MessagesViewModelFactory(
    private val threadsService: ThreadReadApi,
    private val messagesStore: MessagesStore,
    private val conversationModule: ConversationModule,
    private val executorFactory: DispatcherProvider,
    private val eventPublisher: EventPublisher,
    private val typingMessageStore: Timestamp,
    private val upgradeGalbeZaState: PreferencesUpgradeGalbeZaState,
    private val membersService: MembersService,
    private val blockStore: ServiceBlockStore,
    private val accountGateway: AccountGateway,
    private val resources: Resources,
    private val inboxFeaturesService: FeaturesService,
    private val videoCallService: VideoCallApi,
    private val remoteConfig: RemoteConfigProvider
) : ViewModelProvider.Factory {
    /**
     * The cast to T is unchecked under erasure. It holds only because each branch returns the
     * class it compared against, and a wrong pairing would fail at the caller, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass == ConversationViewModel::class.java -> createConversationViewModel()
        // Builder names do not mirror class names: ConversationReadViewModel comes from
        // createThreadsViewModel, DeleteThreadViewModel from createThreadViewModel and
        // SendMessageViewModel from createMessagesViewModel.
        modelClass == ConversationReadViewModel::class.java -> createThreadsViewModel()
        modelClass == DeleteThreadViewModel::class.java -> createThreadViewModel()
        modelClass == SendMessageViewModel::class.java -> createMessagesViewModel()
        modelClass == TypingMessageViewModel::class.java -> createTypingViewModel()
        modelClass == VisibilityViewModel::class.java -> createVisibilityViewModel()
        modelClass == UpgradeGalbeZaViewModel::class.java -> createUpgradeViewModel()
        modelClass == BlockViewModel::class.java -> createBlockViewModel()
        modelClass == UnblockViewModel::class.java -> createUnblockViewModel()
        modelClass == CallAccessViewModel::class.java -> createCallAccessViewModel()
        modelClass == CallConsentViewModel::class.java -> createCallConsentViewModel()
        else -> throw IllegalArgumentException("cannot build $modelClass")
    } as T

    /**
     * Like every builder here, this passes arguments by position, so reordering BlockViewModel's
     * parameters means reordering these.
     */
    fun createBlockViewModel(): BlockViewModel =
        BlockViewModel(
            blockStore,
            membersService,
            accountGateway,
            resources,
            executorFactory.defaultDispatcher()
        )

    fun createCallConsentViewModel(): CallConsentViewModel =
        CallConsentViewModel(videoCallService, executorFactory.defaultDispatcher())

    fun createThreadsViewModel(): ConversationReadViewModel =
        ConversationReadViewModel(executorFactory.defaultDispatcher(), threadsService)

    /**
     * conversationModule.state and interactor are read at construction, so the view model holds
     * whatever the module exposes at that moment.
     */
    fun createConversationViewModel(): ConversationViewModel =
        ConversationViewModel(
            executorFactory.defaultDispatcher(),
            conversationModule.state,
            conversationModule.interactor
        )

    fun createThreadViewModel(): DeleteThreadViewModel =
        DeleteThreadViewModel(executorFactory.defaultDispatcher(), threadsService)

    fun createMessagesViewModel(): SendMessageViewModel {
        return SendMessageViewModel(executorFactory.defaultDispatcher(), messagesStore, upgradeGalbeZaState)
    }

    /**
     * A new, empty MutableLiveData means the state starts as null, the only state in which show()
     * takes effect.
     */
    fun createVisibilityViewModel(): VisibilityViewModel = VisibilityViewModel(MutableLiveData())

    fun createTypingViewModel(): TypingMessageViewModel {
        return TypingMessageViewModel(
            executorFactory.defaultDispatcher(),
            eventPublisher,
            typingMessageStore
        )
    }

    fun createUnblockViewModel(): UnblockViewModel =
        UnblockViewModel(blockStore, executorFactory.defaultDispatcher())

    /**
     * UpgradeGalbeZaViewModel and VisibilityViewModel are the only products that take no
     * dispatcher.
     */
    fun createUpgradeViewModel(): UpgradeGalbeZaViewModel =
        UpgradeGalbeZaViewModel(upgradeGalbeZaState)

    /**
     * remoteConfig is used by no other builder here, so CallAccessViewModel is the only view model
     * that gets it.
     */
    fun createCallAccessViewModel(): CallAccessViewModel =
        CallAccessViewModel(
            inboxFeaturesService,
            remoteConfig,
            executorFactory.defaultDispatcher()
        )
}
