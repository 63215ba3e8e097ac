package app.home

import android.content.res.Resources
import api.endpoints.ConversationRightsApi
import api.endpoints.MessagesApi
import api.endpoints.ThreadReadApi
import api.response.ApiFactory
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import app.counters.CountersStore
import locator.ServiceLocator
import account.accountGateway
// OUT (in no file): import app.inbox.conversation.ConversationFragment
import app.invitations.conversation.InvitationCardViewModelFactory
import app.invitations.conversation.InvitationConversationModule
import app.invitations.mapper.InboxInvitationsListModule
import app.invitations.mapper.InboxInvitationsListViewModelFactory
import app.invitations.mapper.InboxInvitationsMapper
// OUT (used by the InvitationsProfileListFragment registration below): import sollelio.SolleLioListModule
// OUT (used by the InvitationsProfileListFragment registration below): import sollelio.SolleLioListViewModelFactory
import app.invitations.promo.PromoDependencies
import app.invitations.store.ServiceInvitationsStore
import app.navigation.AppRouter
import app.onboarding4.FeatureDisplayGate
import app.prefs.SharedPreferencesProvider
import app.registry.Resolver
import app.tracker.EventTracker
import eligibility.EligibilityChecker
// OUT (used by the InvitationsProfileListFragment registration below): import inbox.contactfilter.ContactFilterPromoFactory
import inbox.contactfilter.ContactFilterPromoFragment
import inbox.contactfilter.InvitationsContactFilterPromoState
import inbox2.PreferencesInboxState
import invitations3.InvitationsListFragment
import java.time.Clock
import java.util.Locale
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResponse
import net.jalvivia.android.api.xl.services.InvitationsService
import net.jalvivia.android.api.xl.services.MembersService
import observe.events.EventBus
import remoteconfig.RemoteConfigProvider

/**
 * Registers fragment constructors with the binder; each lambda runs when its fragment class is
 * requested, so every request builds a new object graph.
 */
internal fun FragmentProviderRegistry.provideInvitationsFragments(injection: Resolver, resources: Resources) {
    register(InvitationsListFragment::class.java) {
        // This registration mixes the global locator with the injected resolver, so both must be
        // populated before the fragment is created; the other registrations read only from the
        // injected resolver.
        val resolver = ServiceLocator
        val apiFactory = resolver.get(ApiFactory::class.java)
        val invitationsService = apiFactory.create(InvitationsService::class.java)
        val serviceStore = ServiceInvitationsStore(invitationsService)
        val remoteConfig = injection.get(RemoteConfigProvider::class.java)
        val gateway = injection.accountGateway()
        val inboxListModule = InboxInvitationsListModule(
            serviceStore,
            remoteConfig,
            resources,
            gateway
        )
        val promoDependencies = PromoDependencies(
            resources = resources,
            preferences = resolver.get(SharedPreferencesProvider::class.java),
            accountGateway = resolver.accountGateway(),
            eligibilityChecker = resolver.get(EligibilityChecker::class.java),
            clock = resolver.get(Clock::class.java)
        )
        // Only the factory provider lambdas are deferred; the store, module and promo dependencies
        // above are built once per fragment creation and shared by every view model factory the
        // lambda returns.
        InvitationsListFragment(
            appRouter = resolver.get(AppRouter::class.java),
            eventTracker = resolver.get(EventTracker::class.java),
            featureStateProvider = FeatureDisplayGate(
                inboxState = PreferencesInboxState {
                    // The preferences are looked up from the global locator each time the lambda
                    // runs, not when the fragment is registered, so a later swap of the locator's
                    // bindings is picked up here.
                    ServiceLocator.get(SharedPreferencesProvider::class.java)
                        .getPreferences("inbox_states")
                },
                clock = Clock.systemUTC()
            ),
            remoteConfigProvider = resolver.get(RemoteConfigProvider::class.java),
            inboxInvitationsListViewModelFactoryProvider = {
                InboxInvitationsListViewModelFactory(
                    cacheInvitations = injection.get(EventBus::class.java).get(JsonInvitationsResponse::class.java),
                    invitationsPromoModule = promoDependencies,
                    threadsService = injection.get(ApiFactory::class.java).create(ThreadReadApi::class.java),
                    inboxInvitationsListModule = inboxListModule,
                    executorFactory = injection.get(DispatcherProvider::class.java),
                    membersService = apiFactory.create(MembersService::class.java),
                    blockStore = injection.get(ServiceBlockStore::class.java),
                    accountGateway = injection.accountGateway(),
                    resources = resources,
                    invitationsService = invitationsService,
                    inboxInvitationsMapper = InboxInvitationsMapper(resources = resources),
                    origin = "INVITATION_INBOX"
                )
            }
        )
    }

    /* OUT (app.inbox.conversation.ConversationFragment is in no file yet)
    // Nothing is built until the card factory provider runs, and each call creates fresh API
    // instances and a new conversation module.
    register(ConversationFragment::class.java) {
        val apiFactory = injection.get(ApiFactory::class.java)
        ConversationFragment(
            remoteConfigProvider = injection.get(RemoteConfigProvider::class.java),
            appRouter = injection.get(AppRouter::class.java),
            eventTracker = injection.get(EventTracker::class.java),
            cardViewModelFactoryProvider = {
                InvitationCardViewModelFactory(
                    threadReadApi = apiFactory.create(ThreadReadApi::class.java),
                    invitationConversationModule = InvitationConversationModule(
                        conversationRightsApi = apiFactory.create(ConversationRightsApi::class.java),
                        messagesApi = apiFactory.create(MessagesApi::class.java),
                        clock = injection.get(Clock::class.java),
                        iso8601Formatter = injection.get(Locale::class.java),
                        resources = resources,
                        accountGateway = injection.accountGateway()
                    ),
                    dispatcherProvider = injection.get(DispatcherProvider::class.java)
                )
            }
        )
    }
    */

    /* OUT (invitationsui.InvitationsProfileListFragment, the "invitations_profile_full" list, is in no file yet)
    // Unlike the inbox registration, the service store built here feeds both the profile module
    // and the inbox module, so both lists read through a single store per fragment.
    register(invitationsui.InvitationsProfileListFragment::class.java) {
        val apiFactory = injection.get(ApiFactory::class.java)
        val invitationsService = apiFactory.create(InvitationsService::class.java)
        val serviceStore = ServiceInvitationsStore(invitationsService)
        val gateway = injection.accountGateway()
        val remoteConfig = injection.get(RemoteConfigProvider::class.java)
        // This one clock instance drives the contact filter promo, the profile promo dependencies
        // and the fragment, so they all share one notion of the current time.
        val clock = injection.get(Clock::class.java)
        // The same preferences, eligibility checker and clock inputs are repeated for this set and
        // for the one inside the profile factory lambda, so a change to one should be copied to
        // the other.
        val promoDependencies = PromoDependencies(
                resources = resources,
                preferences = ServiceLocator.get(SharedPreferencesProvider::class.java),
                accountGateway = gateway,
                eligibilityChecker = injection.get(EligibilityChecker::class.java),
                clock = ServiceLocator.get(Clock::class.java)
            )
        val inboxInvitationsListModule = InboxInvitationsListModule(
                serviceStore = serviceStore,
                remoteConfig = injection.get(RemoteConfigProvider::class.java),
                resources = resources,
                gateway = injection.accountGateway()
            )
        // One members service is shared by the contact filter promo and the profile factory; the
        // inbox factory below still creates its own.
        val membersService = apiFactory.create(MembersService::class.java)
        // The profile list gets two factory providers: the profile lambda builds its own promo
        // dependencies on each call, while the inbox lambda reuses the set and module built once
        // above.
        invitationsui.InvitationsProfileListFragment(
            appRouter = injection.get(AppRouter::class.java),
            solleLioListViewModelFactoryProvider = {
                SolleLioListViewModelFactory(
                    module = SolleLioListModule(
                        serviceStore = serviceStore,
                        resources = resources
                    ),
                    promoDependencies = PromoDependencies(
                        resources = resources,
                        preferences = injection.get(SharedPreferencesProvider::class.java),
                        accountGateway = gateway,
                        eligibilityChecker = injection.get(EligibilityChecker::class.java),
                        clock = clock
                    ),
                    threadReadApi = apiFactory.create(ThreadReadApi::class.java),
                    contactFilterPromoFactory = ContactFilterPromoFactory(
                        accountGateway = gateway,
                        membersService = membersService,
                        eligibilityChecker = injection.get(EligibilityChecker::class.java),
                        resources = resources,
                        remoteConfig = remoteConfig,
                        clock = clock
                    ),
                    dispatcherProvider = injection.get(DispatcherProvider::class.java),
                    membersService = membersService,
                    serviceBlockStore = injection.get(ServiceBlockStore::class.java),
                    accountGateway = gateway,
                    resources = resources
                )
            },
            remoteConfigProvider = remoteConfig,
            eventTracker = injection.get(EventTracker::class.java),
            contactFilterPromoState = InvitationsContactFilterPromoState {
                // The preferences file is resolved lazily, only when the promo state first reads
                // it.
                injection.get(SharedPreferencesProvider::class.java)
                    .getPreferences("invitations_contact_filter_promo_state_name")
            },
            clock = clock,
            countersStore = injection.get(CountersStore::class.java),
            inboxInvitationsListViewModelFactoryProvider = {
                InboxInvitationsListViewModelFactory(
                    cacheInvitations = injection.get(EventBus::class.java).get(JsonInvitationsResponse::class.java),
                    invitationsPromoModule = promoDependencies,
                    threadsService = injection.get(ApiFactory::class.java).create(ThreadReadApi::class.java),
                    inboxInvitationsListModule = inboxInvitationsListModule,
                    executorFactory = injection.get(DispatcherProvider::class.java),
                    membersService = apiFactory.create(MembersService::class.java),
                    blockStore = injection.get(ServiceBlockStore::class.java),
                    accountGateway = gateway,
                    resources = resources,
                    invitationsService = invitationsService,
                    inboxInvitationsMapper = InboxInvitationsMapper(resources = resources),
                    origin = "INVITATION_INBOX"
                )
            }
        )
    }
    */

    // This fragment needs only the event tracker, resolved at creation time.
    register(ContactFilterPromoFragment::class.java) {
        ContactFilterPromoFragment(injection.get(EventTracker::class.java))
    }
}
