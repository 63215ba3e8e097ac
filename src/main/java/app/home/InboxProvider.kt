/*
 * Registers builders that construct the inbox, sent-invitations and conversation fragments from
 * objects pulled out of a Resolver, plus the Resources passed in. provideInbox is the entry point
 * and hands the same resolver and resources to each group of registrations. Each builder lambda
 * creates its own stores, API services and view model helpers, then wires one instance into
 * several constructor parameters so that a fragment, its components and its view model factory
 * share it. Objects taken from the resolver are whatever it returns for each class key; only what
 * is constructed here is new per build.
 */
package app.home

import account.accountGateway
import android.content.res.Resources
import app.api.members.DefaultMemberAnonymizer
import api.response.ApiFactory
import app.async.GarleTiaViewModel
import app.blockstore.ServiceBlockStore
import app.inbox.call.CallActivationState
import app.inbox.call.CallCounter
import inbox.contactfilter.ContactFilterPromoFragment
import conversation.ConversationModule
import app.coroutines.DispatcherProvider
import app.counters.CountersStore
import date.RemainingTimeFormatterImpl
import inbox.datespot.InboxDateSpotPreferences
// OUT (used by the screens left out below): import app.inbox.decline.InboxDeclineInvitationViewModelFactory
import eligibility.EligibilityChecker
import api.endpoints.AccountApi
import endpoints.AccountStateApi
import api.endpoints.ElneTorApi
import api.endpoints.ConversationRightsApi
import api.endpoints.FeaturesService
import api.endpoints.MessagesApi
import api.endpoints.RefListApi
import api.endpoints.RightsService
import api.endpoints.ThreadReadApi
import api.endpoints.VideoCallApi
import observe.events.EventBus
import events.EventPublisher
import inbox2.InboxFragment
import inbox2.InboxViewModelFactory
import obtetro.ObteTroComponent
import locator.ServiceLocator
import interactions.InteractionsStore
// OUT (used by the screens left out below): import invitations.InvitationInboxComponent
import invitations.sent.factory.SentInvitationsFragment
import invitations.sent.factory.InvitationsSentViewModelFactory
import inbox.conversation.MessagesFragment
import inbox.conversation.MessagesViewModelFactory
import messages.store.ApiMessagesStore
import navigation.AccountNavigation
import net.jalvivia.android.api.xl.services.InvitationsService
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.api.xl.services.ThreadsService
import app.prefs.SharedPreferencesProvider
import app.reflist.ReferentialItemTransformerImpl
import app.reflist.ReferentialListHelperImpl
import app.registry.Resolver
import remoteconfig.RemoteConfigProvider
import app.navigation.AppRouter
import app.subscriptions.DefaultRightChecker
import inbox.threads.store.ServiceThreadsStore
import app.timestamp.ClockTimestamp
import app.tracker.ConsentTracker
import app.tracker.EventTracker
import galbeza.PreferencesUpgradeGalbeZaState
import vc1.VideoCallAccessStore
// OUT (in no file): import whatsnew.WhatsNewEventBus
import java.time.Clock
import java.util.Locale

/**
 * Adds no registrations itself; it only forwards the same resolver and resources to each group of
 * registrations in turn.
 */
fun FragmentProviderRegistry.provideInbox(injection: Resolver, resources: Resources) {
    provideInvitationsFragments(injection, resources)
    provideMergedInvitationsFragments(injection, resources)
    // OUT: provideDrariRex(injection, resources)
    provideInboxOthers(injection, resources)
}

/**
 * Each register call pairs a fragment class with a lambda that constructs that fragment.
 */
fun FragmentProviderRegistry.provideInboxOthers(injection: Resolver, resources: Resources) {
    // Each run of this builder creates new thread stores, a new right checker and a new
    // ObteTroComponent, so two InboxFragment instances never share them; threadsStore is then
    // passed to ObteTroComponent, the view model factory and the fragment, so all three hold the
    // same store instance.
    register(InboxFragment::class.java) {
        val apiFactory = injection.get(ApiFactory::class.java)
        val remoteConfigProvider = injection.get(RemoteConfigProvider::class.java)
        // The include and result keys are the same lowercase and uppercase pair used by the other
        // two right checkers in this function, so changing one means changing all three to keep
        // the checks alike; ApiFactory is resolved again here under the same key as apiFactory.
        val rightChecker = DefaultRightChecker(
            service = injection.get(ApiFactory::class.java).create(RightsService::class.java),
            include = "bal_acknowledgment_reading_use",
            result = "BAL_ACKNOWLEDGMENT_READING_USE"
        )
        val threadsStore = ServiceThreadsStore {
            // Forwards whatever argument ServiceThreadsStore passes with a fixed true flag; a new
            // ThreadsService is created from apiFactory on every call of this lambda, not once per
            // store.
            apiFactory.create(ThreadsService::class.java).getThreads(true, it)
        }
        // The fragment receives this store only as threadsRefresher, while threadsStore fills its
        // threadsStore slot, so those two roles are backed by different endpoints.
        val mutualsStore = ServiceThreadsStore {
            apiFactory.create(ThreadsService::class.java).getMutuals2(it)
        }
        val obteTroComponent = ObteTroComponent(
            apiStore = threadsStore,
            activator = rightChecker,
            eligibilityChecker = injection.get(EligibilityChecker::class.java),
            remoteConfig = injection.get(RemoteConfigProvider::class.java),
            resources = resources
        )
        // Built once per fragment outside the factory lambda, so every InboxViewModelFactory
        // produced by that lambda shares this one GarleTiaViewModel; EligibilityChecker and remote
        // config come from the same resolver keys that ObteTroComponent uses.
        val garleTiaViewModel = GarleTiaViewModel(
            executorFactory = injection.get(DispatcherProvider::class.java),
            resources = resources,
            accountGateway = injection.accountGateway(),
            eligibilityChecker = injection.get(EligibilityChecker::class.java),
            remoteConfig = remoteConfigProvider
        )
        // A function rather than a factory: each invocation builds a fresh InboxViewModelFactory
        // with a new InvitationsService, RemainingTimeFormatterImpl and AccountNavigation, while
        // obteTroComponent, threadsStore and garleTiaViewModel are captured and reused. The
        // arguments are positional, so their order must match the constructor.
        val viewModelFactory = {
            inbox2.InboxViewModelFactory(
                obteTroComponent,
                threadsStore,
                injection.get(DispatcherProvider::class.java),
                apiFactory.create(InvitationsService::class.java),
                garleTiaViewModel,
                RemainingTimeFormatterImpl(resources, injection.get(Clock::class.java)),
                AccountNavigation(
                    apiFactory.create(AccountStateApi::class.java),
                    apiFactory.create(AccountApi::class.java)
                )
            )
        }
        // consentTracker and eventTracker are both filled from the EventTracker key, and eventBus
        // uses the imported observe.events.EventBus class key.
        InboxFragment(
            dispatcherProvider = injection.get(DispatcherProvider::class.java),
            apiFactory = apiFactory,
            eventBus = injection.get(EventBus::class.java),
            // OUT (whatsnew.WhatsNewEventBus is in no file; InboxFragment doesn't read it):
            // whatsNewEventBus = injection.get(WhatsNewEventBus::class.java),
            whatsNewEventBus = Unit,
            viewModelFactory = viewModelFactory,
            remoteConfigProvider = injection.get(RemoteConfigProvider::class.java),
            appRouter = injection.get(AppRouter::class.java),
            threadsStore = threadsStore,
            threadsRefresher = mutualsStore,
            countersStore = injection.get(CountersStore::class.java),
            consentTracker = injection.get(EventTracker::class.java),
            clock = injection.get(Clock::class.java),
            preferencesProvider = injection.get(SharedPreferencesProvider::class.java),
            eligibilityChecker = injection.get(EligibilityChecker::class.java),
            blockStore = injection.get(ServiceBlockStore::class.java),
            eventTracker = injection.get(EventTracker::class.java),
        )
    }
    // Unlike the inbox builder, this one resolves ApiFactory and DispatcherProvider once into
    // locals and reuses them for every dependency below.
    register(SentInvitationsFragment::class.java) {
        val apiFactory = injection.get(ApiFactory::class.java)
        // Created once per build and captured by the store lambda below, so every fetch reuses
        // this service, whereas the inbox stores call create on each fetch.
        val invitationsService = apiFactory.create(InvitationsService::class.java)
        val dispatcherProvider = injection.get(DispatcherProvider::class.java)
        // The same store fills both threadsStore and threadsRefresher of the fragment, so both
        // roles are backed by getInvitationsSent.
        val threadsStore = ServiceThreadsStore {
            invitationsService.getInvitationsSent(it)
        }
        // Builds its own right checker inline with the same key pair as the inbox; nothing built
        // here is shared with the InboxFragment builder.
        val obteTroComponent = ObteTroComponent(
            apiStore = threadsStore,
            activator = DefaultRightChecker(
                service = apiFactory.create(RightsService::class.java),
                include = "bal_acknowledgment_reading_use",
                result = "BAL_ACKNOWLEDGMENT_READING_USE"
            ),
            eligibilityChecker = injection.get(EligibilityChecker::class.java),
            remoteConfig = injection.get(RemoteConfigProvider::class.java),
            resources = resources
        )
        val garleTiaViewModel = GarleTiaViewModel(
            executorFactory = injection.get(DispatcherProvider::class.java),
            resources = resources,
            accountGateway = injection.accountGateway(),
            eligibilityChecker = injection.get(EligibilityChecker::class.java),
            remoteConfig = injection.get(RemoteConfigProvider::class.java)
        )
        // The trailing lambda supplies the view model factory; each call wraps the shared
        // obteTroComponent, threadsStore, dispatcherProvider and garleTiaViewModel in a new
        // InvitationsSentViewModelFactory.
        SentInvitationsFragment(
            appRouter = injection.get(AppRouter::class.java),
            eventTracker = injection.get(EventTracker::class.java),
            threadsStore = threadsStore,
            threadsRefresher = threadsStore,
            dispatcherProvider = dispatcherProvider,
            remoteConfigProvider = injection.get(RemoteConfigProvider::class.java)
        ) {
            InvitationsSentViewModelFactory(
                obteTroComponent = obteTroComponent,
                threadsStore = threadsStore,
                dispatcherProvider = dispatcherProvider,
                garleTiaViewModel = garleTiaViewModel
            )
        }
    }
    // Builds one ApiMessagesStore and one ClockTimestamp and hands each to several consumers, so
    // the conversation module, the fragment and the view model factory all work on the same
    // instances.
    register(MessagesFragment::class.java) {
        val apiFactory = injection.get(ApiFactory::class.java)
        // Takes the Clock from the same resolver key later given to ClockTimestamp,
        // ConversationModule and the fragment.
        val messagesStore = ApiMessagesStore(
            injection.get(Clock::class.java),
            apiFactory.create(MessagesApi::class.java)
        )
        // Serves as typingMessageStore for both ConversationModule and MessagesViewModelFactory,
        // so both refer to one instance.
        val clockTimestamp = ClockTimestamp(injection.get(Clock::class.java))
        // Shared by ConversationModule, the fragment and the view model factory rather than
        // created once per consumer.
        val membersService = apiFactory.create(MembersService::class.java)
        val accountGateway = injection.accountGateway()
        // readReceiptRightChecker passes its arguments positionally in the order service, include,
        // result, matching the named form used by the other two checkers.
        val conversationModule = ConversationModule(
            executorFactory = injection.get(DispatcherProvider::class.java),
            clock = injection.get(Clock::class.java),
            locale = injection.get(Locale::class.java),
            resources = resources,
            conversationRightsService = apiFactory.create(ConversationRightsApi::class.java),
            memberService = membersService,
            messagesStore = messagesStore,
            blockStoreReader = injection.get(ServiceBlockStore::class.java),
            referentialListsService = apiFactory.create(RefListApi::class.java),
            referentialListHelper = ReferentialListHelperImpl(
                ReferentialItemTransformerImpl(),
                injection.get(RemoteConfigProvider::class.java)
            ),
            anonymizer = DefaultMemberAnonymizer(resources),
            readReceiptRightChecker = DefaultRightChecker(
                apiFactory.create(RightsService::class.java),
                "bal_acknowledgment_reading_use",
                "BAL_ACKNOWLEDGMENT_READING_USE"
            ),
            remoteConfig = injection.get(RemoteConfigProvider::class.java),
            typingMessageStore = clockTimestamp
        )
        // One instance fills both the invalidator and the observable slots of the fragment; the
        // view model factory gets its own VideoCallApi instead of this store.
        val videoCallAccessStore = VideoCallAccessStore(apiFactory.create(VideoCallApi::class.java))
        val preferencesProvider = injection.get(SharedPreferencesProvider::class.java)
        // Passes a supplier instead of the preferences object, so the named preferences are looked
        // up through preferencesProvider whenever the state invokes the lambda.
        val upgradePreferences = PreferencesUpgradeGalbeZaState {
            preferencesProvider.getPreferences("prefs_upgrade_super_message_state")
        }
        val remoteConfigProvider = injection.get(RemoteConfigProvider::class.java)
        // messagesStoreBusEvent comes from conversationModule.messagesStore while the other three
        // messages slots get messagesStore directly; eventBusObserver resolves
        // app.eventbus.EventBus, a different class key from the EventBus given to InboxFragment.
        MessagesFragment(
            router = injection.get(AppRouter::class.java),
            remoteConfig = remoteConfigProvider,
            appTracker = injection.get(EventTracker::class.java),
            norveDexInvalidator = conversationModule.conversationRights,
            countersStoreInvalidator = injection.get(CountersStore::class.java),
            messagesStoreInvalidator = messagesStore,
            messagesStoreBusEvent = conversationModule.messagesStore,
            messagesStoreObservable = messagesStore,
            messagesStoreEventObserver = messagesStore,
            videoCallAccessStoreInvalidator = videoCallAccessStore,
            videoCallAccessStoreObservable = videoCallAccessStore,
            accountGateway = accountGateway,
            membersService = membersService,
            executorFactory = injection.get(DispatcherProvider::class.java),
            eventBusObserver = injection.get(app.eventbus.EventBus::class.java),
            inboxDateSpotState = InboxDateSpotPreferences {
                // Resolves SharedPreferencesProvider on every call of this supplier instead of
                // reusing preferencesProvider from above; both use the same resolver key.
                injection.get(SharedPreferencesProvider::class.java).getPreferences("inbox_date_spot_state_name")
            },
            referentialListsService = apiFactory.create(RefListApi::class.java),
            clock = injection.get(Clock::class.java),
            eligibilityChecker = injection.get(EligibilityChecker::class.java),
            audioService = apiFactory.create(ElneTorApi::class.java),
            performanceTracker = injection.get(ConsentTracker::class.java),
            interactionsStore = injection.get(InteractionsStore::class.java),
            callActivationState = CallActivationState {
                // CallActivationState and CallCounter are given suppliers for the same preferences
                // name, so both receive the same named preferences; renaming it in only one place
                // would give them separate data.
                injection.get(SharedPreferencesProvider::class.java).getPreferences("call_activation_state_name")
            },
            endedCallState = CallCounter {
                injection.get(SharedPreferencesProvider::class.java).getPreferences("call_activation_state_name")
            },
            viewModelFactory = {
                MessagesViewModelFactory(
                    threadsService = apiFactory.create(ThreadReadApi::class.java),
                    messagesStore = messagesStore,
                    conversationModule = conversationModule,
                    executorFactory = injection.get(DispatcherProvider::class.java),
                    eventPublisher = injection.get(EventPublisher::class.java),
                    typingMessageStore = clockTimestamp,
                    upgradeGalbeZaState = upgradePreferences,
                    membersService = membersService,
                    blockStore = injection.get(ServiceBlockStore::class.java),
                    accountGateway = accountGateway,
                    resources = resources,
                    inboxFeaturesService = apiFactory.create(FeaturesService::class.java),
                    videoCallService = apiFactory.create(VideoCallApi::class.java),
                    remoteConfig = remoteConfigProvider
                )
            }
        )
    }
    /* OUT (the sent and received invitations screens are not in the build yet)
    register(InvitationInboxComponent::class.java) {
        // Router and service come from the application-wide resolver, not from the one passed in
        val appResolver = ServiceLocator
        // The service is created once per fragment build and reused by every view model factory
        // the component creates below.
        val invitationsService = appResolver.get(ApiFactory::class.java)
            .create(InvitationsService::class.java)
        InvitationInboxComponent(appResolver.get(AppRouter::class.java)) {
            // "INVITATION_INBOX" is passed as a fixed source tag for this decline flow; the
            // dispatcher still comes from the resolver passed in.
            InboxDeclineInvitationViewModelFactory(
                injection.get(DispatcherProvider::class.java),
                resources,
                invitationsService,
                "INVITATION_INBOX"
            )
        }
    }
    // Needs only the event tracker, so no stores or services are built for this fragment.
    register(ContactFilterPromoFragment::class.java) {
        ContactFilterPromoFragment(injection.get(EventTracker::class.java))
    }
    */
}
