/*
 * Registers four fragment constructors with FragmentProviderRegistry, each a lambda that pulls
 * dependencies from the Resolver, creates API clients through ApiFactory, builds modules and
 * controllers, and then constructs the fragment. Every fragment also receives a second lambda that
 * builds its view-model factory; it captures the enclosing lambda's locals, so the fragment and
 * its view model share those instances. VisitsFragment and VisitsProfileListFragment both use
 * VisitsViewModelFactory over a VisitsListModule for received visits. VisitsFilteredFragment and
 * VisitsFilteredProfileListFragment both use VisitsFilteredViewModelFactory over a
 * VisitsFilteredModule. Objects constructed here, rather than resolved, are built anew in each
 * registration lambda.
 */
package app.home

import account.accountGateway
import android.content.res.Resources
import api.endpoints.ElneTorApi
import api.endpoints.BoostApi
import api.endpoints.ContactFilterApi
import api.endpoints.ConversationRightsApi
import api.endpoints.RefListApi
import api.response.ApiFactory
import app.blockstore.ServiceBlockStore
import app.counters.CountersStore
import app.counters.CounterType
import app.coroutines.DispatcherProvider
import app.member.list.DateFormatterImpl
import app.members.paging.PagedMemberStoreImpl
import app.navigation.AppRouter
import app.prefs.SharedPreferencesProvider
import app.promo.boost.ElsaDexController
import app.elsadex.ElsaDexRepositoryImpl
import app.registry.Resolver
import net.jalvivia.android.core.dependency.get
import app.tracker.ConsentTracker
import app.tracker.EventTracker
import boost.promotion.BoostPromotionController
import contactfilter5.ContactFilterAccessHolder
import counter.CounterListHolder
import eligibility.EligibilityChecker
import inbox.view.WithinMonthDateFormatter
import interactions.InteractionDirection
import interactions.MemberListType as InteractionListType
import interactions.InteractionsStore
import java.time.Clock
import member.list.page.InteractionCounter
import net.jalvivia.android.api.xl.services.InteractionsService
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.membersstore.MembersStore
import profile.list.ProfileListFragmentFactory as ProfileListModel
import profilelist.VisitsReceivedFilteredProfilesFragment as VisitsFilteredProfileListFragment
import profilelist.VisitsReceivedProfilesFragment as VisitsProfileListFragment
import elsadex.ElsaDexExpiryGuard
import elsadex.ElsaDexStateStore
import remoteconfig.RemoteConfigProvider
import visits.VisitsFragment
import app.home.VisitsViewModelFactory
import visits.filtered.VisitsFilteredFragment
import visits.filtered.VisitsFilteredModule
import visits.filtered.VisitsFilteredViewModelFactory
import visits.received.VisitsListModule

/**
 * Every registered lambda captures both parameters; resources reaches the counter holders, date
 * formatters, modules and ElsaDexController.
 */
internal fun FragmentProviderRegistry.provideVisits(injection: Resolver, resources: Resources) {
    // The pagedMemberStore built here goes both to the fragment and, through VisitsListModule, to
    // the view model, so both work on one paged VISITS/RECEIVED list.
    register(VisitsFragment::class.java) {
        val router: AppRouter = injection.get()
        val countersStore: CountersStore = injection.get()
        val dispatcherProvider: DispatcherProvider = injection.get()
        val clock: Clock = injection.get()
        val apiFactory: ApiFactory = injection.get()
        val interactionsStore: InteractionsStore = injection.get()
        val serviceBlockStore: ServiceBlockStore = injection.get()
        val tracker: EventTracker = injection.get()
        val preferencesProvider: SharedPreferencesProvider = injection.get()
        val remoteConfigProvider: RemoteConfigProvider = injection.get()
        val membersStore: MembersStore = injection.get()
        val eligibilityChecker: EligibilityChecker = injection.get()
        // This one MembersService client serves both ElsaDexController and ElsaDexRepositoryImpl.
        val membersService = apiFactory.create(MembersService::class.java)
        val pagedMemberStore = PagedMemberStoreImpl(
            apiFactory.create(InteractionsService::class.java),
            InteractionListType.VISITS,
            InteractionDirection.RECEIVED
        )
        val contactFilterApi = apiFactory.create(ContactFilterApi::class.java)
        // This holder is created but not handed to anything below.
        ContactFilterAccessHolder(remoteConfigProvider, injection.get(), contactFilterApi)
        val counterListHolder = CounterListHolder(injection.get<CountersStore>(), contactFilterApi, resources)
        // ElsaDexStateStore receives a lambda, so the preferences lookup happens only when the
        // store invokes it, not here; the guard wraps that store together with a resolver lookup
        // typed by its constructor.
        val elsaDexStateStore = ElsaDexExpiryGuard(
            ElsaDexStateStore { preferencesProvider.getPreferences("promo_boost_state_name") },
            injection.get()
        )
        // A single BoostApi client is shared by ElsaDexController, BoostPromotionController and
        // ElsaDexRepositoryImpl, whereas the profile-list registration makes a separate create
        // call for each of them.
        val boostApi = apiFactory.create(BoostApi::class.java)
        val elsaDexController = ElsaDexController(
            resources,
            boostApi,
            eligibilityChecker,
            membersService
        )
        val boostPromotionController = BoostPromotionController(boostApi)
        // Bundles the paging, interaction, block-list, date and counter sources the visits view
        // model needs; InteractionCounter reads the VISITS counter from the same countersStore the
        // fragment receives.
        val visitsListModule = VisitsListModule(
            pagedMemberStore,
            interactionsStore,
            serviceBlockStore,
            resources,
            DateFormatterImpl(
                WithinMonthDateFormatter(injection.get(), resources)
            ),
            InteractionCounter(countersStore, CounterType.VISITS),
            ElsaDexRepositoryImpl(boostApi, eligibilityChecker, membersService),
            eligibilityChecker
        )
        // countersStore fills two constructor positions, so one instance serves both;
        // elsaDexStateStore and pagedMemberStore are the instances built above.
        VisitsFragment(
            router,
            countersStore,
            countersStore,
            dispatcherProvider,
            clock,
            apiFactory,
            interactionsStore,
            serviceBlockStore,
            tracker,
            preferencesProvider,
            remoteConfigProvider,
            membersStore,
            pagedMemberStore,
            elsaDexStateStore,
            eligibilityChecker
        ) {
            // Runs only when the fragment invokes this lambda; each call makes a new factory, but
            // from already-created objects, so repeated calls reuse the same controllers, holder
            // and module.
            VisitsViewModelFactory(
                dispatcherProvider,
                counterListHolder,
                elsaDexController,
                boostPromotionController,
                visitsListModule
            )
        }
    }

    // Each filtered-visits fragment gets a paged store of VISITS_FILTERED received interactions,
    // and the same instance sits inside the VisitsFilteredModule used by its view-model factory.
    register(VisitsFilteredFragment::class.java) {
        val apiFactory: ApiFactory = injection.get()
        val interactionsStore: InteractionsStore = injection.get()
        val clock: Clock = injection.get()
        // Both leading arguments are resolver lookups whose types come from the constructor's
        // parameters.
        val contactFilterAccessHolder = ContactFilterAccessHolder(
            injection.get(),
            injection.get(),
            apiFactory.create(ContactFilterApi::class.java)
        )
        val pagedMemberStore = PagedMemberStoreImpl(
            apiFactory.create(InteractionsService::class.java),
            InteractionListType.VISITS_FILTERED,
            InteractionDirection.RECEIVED
        )
        // serviceBlockStore and interactionsStore are each looked up twice in this lambda; the
        // module gets these results and the fragment and view-model factory get the others, so
        // whether they are one object depends on the resolver.
        val moduleServiceBlockStore: ServiceBlockStore = injection.get()
        val moduleInteractionsStore: InteractionsStore = injection.get()
        val dateFormatter = DateFormatterImpl(
            WithinMonthDateFormatter(injection.get(), resources)
        )
        // A separate create call from the ContactFilterApi handed to contactFilterAccessHolder
        // above.
        val contactFilterApi = apiFactory.create(ContactFilterApi::class.java)
        val visitsFilteredModule = VisitsFilteredModule(
            pagedMemberStore,
            moduleInteractionsStore,
            moduleServiceBlockStore,
            resources,
            contactFilterApi,
            dateFormatter
        )
        val serviceBlockStore: ServiceBlockStore = injection.get()
        // The fragment receives pagedMemberStore, the same instance wrapped by
        // visitsFilteredModule, and the serviceBlockStore that the view-model factory also gets.
        VisitsFilteredFragment(
            injection.get<EventTracker>(),
            injection.get<AppRouter>(),
            pagedMemberStore,
            serviceBlockStore,
            injection.get<CountersStore>(),
            injection.get<RemoteConfigProvider>()
        ) {
            // DispatcherProvider is resolved inside this lambda, so that lookup happens when the
            // fragment asks for the factory, not when the fragment is constructed.
            VisitsFilteredViewModelFactory(
                injection.get<DispatcherProvider>(),
                contactFilterAccessHolder,
                visitsFilteredModule,
                interactionsStore,
                clock,
                serviceBlockStore
            )
        }
    }

    // Uses the same VisitsViewModelFactory as VisitsFragment, but the fragment itself receives
    // only tracker, router and a ProfileListModel assembled from the account gateway, member,
    // reference-list and conversation clients.
    register(VisitsProfileListFragment::class.java) {
        val dispatcherProvider: DispatcherProvider = injection.get()
        val router: AppRouter = injection.get()
        val clock: Clock = injection.get()
        val remoteConfigProvider: RemoteConfigProvider = injection.get()
        val tracker: EventTracker = injection.get()
        val consentTracker: ConsentTracker = injection.get()
        val serviceBlockStore: ServiceBlockStore = injection.get()
        val interactionsStore: InteractionsStore = injection.get()
        val membersStore: MembersStore = injection.get()
        val accountGateway = injection.accountGateway()
        val eligibilityChecker: EligibilityChecker = injection.get()
        val apiFactory: ApiFactory = injection.get()
        val membersService = apiFactory.create(MembersService::class.java)
        val contactFilterApi = apiFactory.create(ContactFilterApi::class.java)
        val refListApi = apiFactory.create(RefListApi::class.java)
        val elneTorApi = apiFactory.create(ElneTorApi::class.java)
        val conversationRightsApi = apiFactory.create(ConversationRightsApi::class.java)
        // No CountersStore local exists in this lambda, so the store is resolved directly for the
        // holder and again for InteractionCounter below.
        val counterListHolder = CounterListHolder(injection.get<CountersStore>(), contactFilterApi, resources)
        // ElsaDexController, BoostPromotionController and ElsaDexRepositoryImpl each get a
        // BoostApi from their own create call; the first two resolve ApiFactory again rather than
        // using the apiFactory local.
        val elsaDexController = ElsaDexController(
            resources,
            injection.get<ApiFactory>().create(BoostApi::class.java),
            injection.get(),
            membersService
        )
        val boostPromotionController = BoostPromotionController(
            injection.get<ApiFactory>().create(BoostApi::class.java)
        )
        // Built only from this lambda's locals, so each run of the lambda yields a new model bound
        // to the same tracker, router and stores as the fragment.
        val profileListModel = ProfileListModel(
            tracker,
            router,
            serviceBlockStore,
            remoteConfigProvider,
            dispatcherProvider,
            membersService,
            elneTorApi,
            refListApi,
            accountGateway,
            eligibilityChecker,
            consentTracker,
            interactionsStore,
            membersStore,
            clock,
            conversationRightsApi
        )
        // Here the paged VISITS/RECEIVED store exists only inside the module; unlike the
        // VisitsFragment registration, the fragment is never given it.
        val visitsListModule = VisitsListModule(
            PagedMemberStoreImpl(
                apiFactory.create(InteractionsService::class.java),
                InteractionListType.VISITS,
                InteractionDirection.RECEIVED
            ),
            interactionsStore,
            serviceBlockStore,
            resources,
            DateFormatterImpl(
                WithinMonthDateFormatter(injection.get(), resources)
            ),
            InteractionCounter(injection.get<CountersStore>(), CounterType.VISITS),
            ElsaDexRepositoryImpl(
                apiFactory.create(BoostApi::class.java),
                injection.get(),
                membersService
            ),
            eligibilityChecker
        )
        // The trailing lambda repeats the VisitsFragment factory construction, capturing this
        // lambda's counter holder, controllers and module.
        VisitsProfileListFragment(tracker, router, profileListModel) {
            VisitsViewModelFactory(
                dispatcherProvider,
                counterListHolder,
                elsaDexController,
                boostPromotionController,
                visitsListModule
            )
        }
    }

    // Follows the VisitsFilteredFragment registration on the view-model side, while the fragment
    // itself takes a ProfileListModel like the unfiltered profile list.
    register(VisitsFilteredProfileListFragment::class.java) {
        val dispatcherProvider: DispatcherProvider = injection.get()
        val router: AppRouter = injection.get()
        val clock: Clock = injection.get()
        val remoteConfigProvider: RemoteConfigProvider = injection.get()
        val tracker: EventTracker = injection.get()
        val consentTracker: ConsentTracker = injection.get()
        val accountGateway = injection.accountGateway()
        val serviceBlockStore: ServiceBlockStore = injection.get()
        val interactionsStore: InteractionsStore = injection.get()
        val membersStore: MembersStore = injection.get()
        val apiFactory: ApiFactory = injection.get()
        val membersService = apiFactory.create(MembersService::class.java)
        val contactFilterApi = apiFactory.create(ContactFilterApi::class.java)
        val refListApi = apiFactory.create(RefListApi::class.java)
        // Created once and used only by the VISITS_FILTERED paged store.
        val interactionsService = apiFactory.create(InteractionsService::class.java)
        val elneTorApi = apiFactory.create(ElneTorApi::class.java)
        val conversationRightsApi = apiFactory.create(ConversationRightsApi::class.java)
        // Here the first argument is the local remoteConfigProvider; the second is still a
        // resolver lookup typed by the constructor.
        val contactFilterAccessHolder = ContactFilterAccessHolder(
            remoteConfigProvider,
            injection.get(),
            contactFilterApi
        )
        val pagedMemberStore = PagedMemberStoreImpl(
            interactionsService,
            InteractionListType.VISITS_FILTERED,
            InteractionDirection.RECEIVED
        )
        // The formatter takes the local clock, so it, profileListModel and the view-model factory
        // share one Clock instance.
        val dateFormatter = DateFormatterImpl(WithinMonthDateFormatter(clock, resources))
        // Shares contactFilterApi with contactFilterAccessHolder, and interactionsStore and
        // serviceBlockStore with profileListModel and the view-model factory.
        val visitsFilteredModule = VisitsFilteredModule(
            pagedMemberStore,
            interactionsStore,
            serviceBlockStore,
            resources,
            contactFilterApi,
            dateFormatter
        )
        val eligibilityChecker: EligibilityChecker = injection.get()
        val profileListModel = ProfileListModel(
            tracker,
            router,
            serviceBlockStore,
            remoteConfigProvider,
            dispatcherProvider,
            membersService,
            elneTorApi,
            refListApi,
            accountGateway,
            eligibilityChecker,
            consentTracker,
            interactionsStore,
            membersStore,
            clock,
            conversationRightsApi
        )
        // Invoked by the fragment when it needs the factory; every call wraps the holder, module
        // and stores created in this run of the registration lambda.
        VisitsFilteredProfileListFragment(tracker, router, profileListModel) {
            VisitsFilteredViewModelFactory(
                dispatcherProvider,
                contactFilterAccessHolder,
                visitsFilteredModule,
                interactionsStore,
                clock,
                serviceBlockStore
            )
        }
    }
}
