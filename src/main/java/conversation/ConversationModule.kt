/*
 * Builds the object graph behind a conversation screen. The constructor wraps its services and
 * helpers into repositories and joins them into one ConversationDetailsRepository, which feeds a
 * ConversationInteractorImpl. That interactor's presenter posts each ViewState into the same
 * MutableLiveData that is exposed read-only as state, so observers of state see the presenter's
 * output. The create methods read only their arguments, except createMessagesStore, which also
 * needs executorFactory to be set first.
 */
package conversation

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.endpoints.ConversationRightsApi
import api.endpoints.RefListApi
import app.api.members.ConversationInterestsRepositoryImpl
import app.api.members.ConversationDetailsRepositoryImpl
import app.api.members.DefaultMessagesRepository
import app.api.members.DefaultRightsRepository
import app.api.members.JsonRightsMapper
import app.api.members.MemberAnonymizer
import app.api.members.ServiceMemberRepository
import app.blockstore.BlockedIdsProvider
import app.chat.event.ViewState
import app.coroutines.DispatcherProvider
import app.reflist.ReferentialItemBuilder
import app.norvedex.NorveDex
import app.norvedex.ThreadNorveDex
import app.subscriptions.RightChecker
import app.timestamp.Timestamp
import conversation2.ConversationDetailsRepository
import conversation2.ConversationInteractorImpl
import conversation2.ConversationLoader
import conversation2.ConversationRepository
import conversation2.ConversationRepository2
import conversation2.InterestsMapper
import conversation2.RightsRepository
import gender.GenderParserImpl
import gender.GenderResIdProviderImpl
import gender.ResourcesGenderedResources
import java.time.Clock
import java.util.Locale
import messages.store.MessagesPager
import messages.store.MessagesStore
import net.jalvivia.android.api.xl.services.MembersService
import remoteconfig.RemoteConfigProvider
import app.chat.event.ConversationPresenterImpl

internal class ConversationModule(
    executorFactory: DispatcherProvider,
    clock: Clock,
    locale: Locale,
    resources: Resources,
    conversationRightsService: ConversationRightsApi,
    memberService: MembersService,
    messagesStore: MessagesStore,
    blockStoreReader: BlockedIdsProvider,
    referentialListsService: RefListApi,
    referentialListHelper: ReferentialItemBuilder,
    anonymizer: MemberAnonymizer,
    readReceiptRightChecker: RightChecker,
    remoteConfig: RemoteConfigProvider,
    typingMessageStore: Timestamp
) {
    private val executorFactory: DispatcherProvider
    /**
     * Backing store for state, written only through the LiveDataPostFunction handed to the
     * presenter.
     */
    private val mutableState: MutableLiveData<ViewState>
    internal val state: LiveData<ViewState>
    /**
     * Holds the wrapped pager from createMessagesStore, not the constructor argument of the same
     * name.
     */
    internal val messagesStore: MessagesPager
    internal val conversationRights: NorveDex
    internal val interactor: ConversationLoader


    init {
        // This must stay first, because createMessagesStore on the following lines reads this
        // field and it is still unset before this assignment.
        this.executorFactory = executorFactory
        mutableState = MutableLiveData()
        // state and mutableState are one object, and LiveDataPostFunction later casts state back
        // to MutableLiveData, which works only because of this.
        state = mutableState
        this.messagesStore = createMessagesStore(messagesStore)
        conversationRights = ThreadNorveDex(conversationRightsService)
        // Inside init the name messagesStore means the constructor parameter, so the repository
        // gets the raw store rather than the wrapped pager kept in the field.
        val messageRepository =
            createMessagesRepository(messagesStore)
        val referentialLists =
            createReferentialLists(
                referentialListsService,
                referentialListHelper
            )
        // The cast holds only because conversationRights was built as ThreadNorveDex on the
        // line above. Changing that type breaks the cast at runtime.
        val rightsChecker =
            createRightsChecker(conversationRights as ThreadNorveDex)
        // From here on memberService names the ServiceMemberRepository, shadowing the
        // MembersService parameter, and the details repository below receives the repository.
        val memberService =
            createMemberService(memberService, anonymizer, remoteConfig)
        val conversationDetailsRepository =
            createDetailsRepository(
                remoteConfig,
                rightsChecker,
                messageRepository,
                memberService,
                referentialLists,
                blockStoreReader,
                typingMessageStore,
                readReceiptRightChecker,
                clock
            )


        // The presenter publishes results through LiveDataPostFunction(state), so the interactor
        // never touches the LiveData directly, and postValue lets it publish from a background
        // thread.
        interactor = ConversationInteractorImpl(
            conversationDetailsRepository,
            ConversationPresenterImpl(
                remoteConfig,
                resources,
                clock,
                locale,
                GenderResIdProviderImpl(),
                ResourcesGenderedResources(resources),
                LiveDataPostFunction(state)
            )
        )
    }

    /**
     * Wraps the given pager with the background executor service from executorFactory; since init
     * calls this, executorFactory has to be assigned before it runs.
     */
    fun createMessagesStore(messagesStore: MessagesPager): MessagesPager {
        return MessagesPagerWithExecutor(
            executorFactory.backgroundExecutorService(),
            messagesStore
        )
    }

    fun createDetailsRepository(
        remoteConfig: RemoteConfigProvider,
        rightsRepo: RightsRepository,
        messagesRepository: ConversationRepository2,
        memberService: ConversationRepository,
        referentialLists: InterestsMapper,
        blockStoreReader: BlockedIdsProvider,
        typingMessageStore: Timestamp,
        readReceiptRightChecker: RightChecker,
        clock: Clock
    ): ConversationDetailsRepository {
        // Gets its own GenderParserImpl, separate from the one createMemberService builds.
        return ConversationDetailsRepositoryImpl(
            remoteConfig, rightsRepo, messagesRepository, memberService, referentialLists,
            blockStoreReader, typingMessageStore,
            readReceiptRightChecker, GenderParserImpl(), clock
        )
    }

    fun createReferentialLists(
        referentialListsService: RefListApi,
        referentialListHelper: ReferentialItemBuilder
    ): InterestsMapper {
        return ConversationInterestsRepositoryImpl(referentialListHelper, referentialListsService)
    }

    fun createMemberService(
        memberService: MembersService, anonymizer: MemberAnonymizer,
        remoteConfig: RemoteConfigProvider
    ): ConversationRepository {
        return ServiceMemberRepository(
            memberService,
            anonymizer,
            remoteConfig,
            GenderParserImpl()
        )
    }

    fun createMessagesRepository(messagesStore: MessagesStore): ConversationRepository2 {
        return DefaultMessagesRepository(messagesStore)
    }

    /**
     * Pairs the rights source with a new JsonRightsMapper, and init reaches this through a cast
     * from NorveDex, so the parameter type must stay ThreadNorveDex.
     */
    fun createRightsChecker(conversationRights: ThreadNorveDex): RightsRepository {
        return DefaultRightsRepository(conversationRights, JsonRightsMapper())
    }

}
