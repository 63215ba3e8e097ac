package app.home

import account.accountGateway
import android.content.res.Resources
import api.endpoints.ElneTorApi
import api.endpoints.ConversationRightsApi
import api.endpoints.MessagesApi
import api.endpoints.RefListApi
import api.endpoints.ThreadReadApi
import api.response.ApiFactory
// OUT (supermsg): import app.conversation.factory.ConversationModule
import app.counters.CountersStore
import app.coroutines.DispatcherProvider
import app.cache.Cache
import app.invitations2.MergedInvitationsListFragment
import app.invitations.promo.PromoDependencies
import locator.ServiceLocator
import app.navigation.AppRouter
import app.prefs.SharedPreferencesProvider
import app.reflist.ReferentialItemTransformerImpl
import app.reflist.ReferentialListHelperImpl
import app.registry.Resolver
// OUT (supermsg): import app.galbeza.MergedRegularInvitationFragment
import app.tracker.ConsentTracker
import app.tracker.EventTracker
import interactions.InteractionsStore
import date.LastConnectionFormatterImpl
import eligibility.EligibilityChecker
import inbox.contactfilter.ContactFilterPromoFactory
import inbox.contactfilter.ContactFilterPromoFragment
import inbox.contactfilter.InvitationsContactFilterPromoState
import invitations.merged.MergedInvitationsListViewModelFactory
import invitations.merged.MergedInvitationsMapper
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResponse
import net.jalvivia.android.api.xl.services.InvitationsService
import net.jalvivia.android.api.xl.services.MembersService
import observe.events.EventBus
import remoteconfig.RemoteConfigProvider
import java.time.Clock

/**
 * Registers the factories for the merged invitations list, the contact filter promo and the
 * regular invitation fragments. Each registration is a lambda, so every dependency below is
 * resolved again each time a fragment is built, not once when this function runs.
 */
fun FragmentProviderRegistry.provideMergedInvitationsFragments(
    injection: Resolver,
    resources: Resources
) {
    // Everything the list fragment needs is assembled inside invoke, so each new fragment instance
    // gets its own services, mapper and view model factory.
    register(
        MergedInvitationsListFragment::class.java,
        object : Function0<MergedInvitationsListFragment> {
            override fun invoke(): MergedInvitationsListFragment {
                val apiFactory = injection.get(ApiFactory::class.java)
                val invitationsService = apiFactory.create(InvitationsService::class.java)
                val membersService = apiFactory.create(MembersService::class.java)
                val threadReadApi = apiFactory.create(ThreadReadApi::class.java)
                val accountGateway = injection.accountGateway()
                val remoteConfigProvider = injection.get(RemoteConfigProvider::class.java)
                val clock = injection.get(Clock::class.java)
                // The promo state reads its preferences through a provider object, so the
                // preferences file is opened only when the state asks for it.
                val promoState = InvitationsContactFilterPromoState(
                    prefenrecesInitializer = PromoStatePreferencesProvider(
                        injection
                    )
                )
                val mergedInvitationsMapper = MergedInvitationsMapper(
                    resources = resources
                )
                val eligibilityChecker = injection.get(EligibilityChecker::class.java)
                val factory = ContactFilterPromoFactory(
                    accountGateway = accountGateway,
                    membersService = membersService,
                    eligibilityChecker = eligibilityChecker,
                    resources = resources,
                    remoteConfig = remoteConfigProvider,
                    clock = clock
                )
                // These three values come from ServiceLocator rather than from injection. If the
                // two registries hold different instances, the promo dependencies and the contact
                // filter factory can disagree on the eligibility checker or the clock.
                val promoDependencies = PromoDependencies(
                    resources = resources,
                    preferences = ServiceLocator.get(SharedPreferencesProvider::class.java),
                    accountGateway = accountGateway,
                    eligibilityChecker = ServiceLocator.get(EligibilityChecker::class.java),
                    clock = ServiceLocator.get(Clock::class.java)
                )
                val eventBus = injection.get(EventBus::class.java)
                // The cache is keyed by the invitations response type on the shared event bus, so
                // other users of the same type see the same cached data.
                val cache: Cache<JsonInvitationsResponse> = eventBus.get(
                    JsonInvitationsResponse::class.java
                )
                val dispatcherProvider = injection.get(DispatcherProvider::class.java)
                // One view model factory is built per fragment instance, and the trailing lambda
                // hands back that same instance every time it is asked.
                val global = MergedInvitationsListViewModelFactory(
                    cacheInvitations = cache,
                    invitationsPromoModule = promoDependencies,
                    threadsService = threadReadApi,
                    invitationsService = invitationsService,
                    mergedInvitationsMapper = mergedInvitationsMapper,
                    contactFilterPromoModule = factory,
                    executorFactory = dispatcherProvider
                )
                // The clock and remote config passed here are the same instances given to the
                // promo factory, so the fragment and the promo read one time source and one
                // config.
                return MergedInvitationsListFragment(
                    router = injection.get(AppRouter::class.java),
                    remoteConfig = remoteConfigProvider,
                    appTracker = injection.get(EventTracker::class.java),
                    invitationsContactFilterPromoState = promoState,
                    clock = clock,
                    countersStoreInvalidator = injection.get(CountersStore::class.java),
                ) { global }
            }
        }
    )

    // This fragment only needs the event tracker, which is looked up again for each instance.
    register(
        ContactFilterPromoFragment::class.java,
        object : Function0<ContactFilterPromoFragment> {
            override fun invoke(): ContactFilterPromoFragment {
                return ContactFilterPromoFragment(
                    injection.get(EventTracker::class.java)
                )
            }
        }
    )

    /* OUT (supermsg: MergedRegularInvitationFragment and ConversationModule are not in the build)
    register(
        MergedRegularInvitationFragment::class.java,
        object : Function0<MergedRegularInvitationFragment> {
            // ApiFactory is resolved separately for each API below. The members service and
            // reflist API used by the conversation module are therefore separate instances from
            // the ones passed straight to the fragment.
            override fun invoke(): MergedRegularInvitationFragment {
                val conversationRightsApi = injection.get(ApiFactory::class.java)
                    .create(ConversationRightsApi::class.java)
                val refListApi = injection.get(ApiFactory::class.java).create(RefListApi::class.java)
                val accountGateway = injection.accountGateway()
                val membersService = injection.get(ApiFactory::class.java).create(MembersService::class.java)
                val messagesApi = injection.get(ApiFactory::class.java).create(MessagesApi::class.java)
                val formatter = LastConnectionFormatterImpl(
                    resources = resources,
                    clock = injection.get(Clock::class.java)
                )
                val remoteConfigProvider = injection.get(RemoteConfigProvider::class.java)
                val referentialItemTransformer = ReferentialItemTransformerImpl()
                val helper = ReferentialListHelperImpl(
                    itemTransformer = referentialItemTransformer,
                    remoteConfig = injection.get(RemoteConfigProvider::class.java)
                )
                // The conversation module is built once per fragment and shared with the contacts
                // view model factory below, so both use the same rights, reflist and messages
                // APIs.
                val module = ConversationModule(
                    rightsApi = conversationRightsApi,
                    refListApi = refListApi,
                    referentialListHelper = helper,
                    accountGateway = accountGateway,
                    membersService = membersService,
                    messagesApi = messagesApi,
                    formatter = formatter,
                    resources = resources,
                    remoteConfig = remoteConfigProvider
                )
                val apiFactory = injection.get(ApiFactory::class.java)
                val router = injection.get(AppRouter::class.java)
                val eventTracker = injection.get(EventTracker::class.java)

                return MergedRegularInvitationFragment(
                    router = router,
                    eventTracker = eventTracker,
                    remoteConfig = injection.get(RemoteConfigProvider::class.java),
                    dispatcherProvider = injection.get(DispatcherProvider::class.java),
                    membersService = apiFactory.create(MembersService::class.java),
                    refListApi = apiFactory.create(RefListApi::class.java),
                    clock = injection.get(Clock::class.java),
                    eligibilityChecker = injection.get(EligibilityChecker::class.java),
                    elneTorApi = apiFactory.create(ElneTorApi::class.java),
                    consentTracker = injection.get(ConsentTracker::class.java),
                    interactionsStore = injection.get(InteractionsStore::class.java),
                    factory = ContactsViewModelFactory(
                        apiFactory = apiFactory,
                        injection = injection,
                        conversationModule = module,
                        resources = resources
                    )
                )
            }
        }
    )
    */
}
