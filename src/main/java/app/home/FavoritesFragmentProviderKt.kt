/*
 * Builds the favorites-related fragments and registers each one with the fragment registry. For
 * each fragment class, a builder lambda resolves shared services from the Resolver, creates API
 * clients through ApiFactory, and assembles paged member lists, modules and controllers before
 * constructing the fragment. Each fragment also receives a lambda that returns its ViewModel
 * factory. Anything built inside that lambda is created again on each call, while values built in
 * the outer block are captured and shared by every factory it returns. The same member list
 * instance is often handed both to the fragment and to the module that feeds its ViewModel, so
 * both work against one paged source.
 */
package app.home

import account.accountGateway
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import api.endpoints.AccountApi
import api.endpoints.ElneTorApi
import api.endpoints.BoostApi
import api.endpoints.ContactFilterApi
import api.endpoints.ConversationRightsApi
import api.endpoints.PaymentService
import api.endpoints.RefListApi
import api.response.ApiFactory
import app.blockstore.ServiceBlockStore
import app.counters.CounterType
import app.counters.CountersStore
import app.coroutines.DispatcherProvider
import app.favorites.FavoritesFragment as FavoritesComponent
import app.favorites.FavoritesViewModelFactory
import app.favorites.filtered.FavoritesReceivedFilteredFragment as FavoritesFilteredComponent
import app.favorites.filtered.FavoritesFilteredModule as FavoritesFilteredListSectionModule
import app.favorites.filtered.FavoritesFilteredViewModelFactory
import app.member.list.DateFormatterImpl
import app.navigation.AppRouter
import app.prefs.SharedPreferencesProvider
import app.promo.boost.ElsaDexController
import app.promo.boost.ElsaDexViewModel
import app.elsadex.ElsaDexRepositoryImpl
import app.registry.Resolver
import app.tracker.ConsentTracker
import app.tracker.EventTracker
import boost.promotion.DrataLiaViewModel
import boost.promotion.BoostPromotionController
import contactfilter5.ContactFilterAccessHolder
import counter.CounterListHolder
import date.RemainingTimeFormatterImpl
import app.discover2.CategoryInteractor as DiscoverItemsInteractor
import discover.items.DiscoverItemsPresenterImpl
import discover.items.DiscoverItemsViewModel
import discover.items.DiscoverItemsViewState
import discoveritems.DiscoverItemsRepositoryImpl
import eligibility.EligibilityChecker
import favorites.sent.SentFavoritesListModule
import favorites2.FavoritesReceivedComponent as FavoritesReceivedModule
import favorites2.FavoritesReceivedViewModel
import favorites2.ReceivedLikesFragment
import inbox.view.WithinMonthDateFormatter
import interactions.InteractionsStore
import interactions.InteractionsViewModel
import java.time.Clock
import interactions.InteractionDirection as Direction
import interactions.MemberListType
import member.list.page.InteractionCounter as CounterDataSource
import app.members.paging.PagedMemberStoreImpl as MembersList
import members.unblock.UnblockViewModel
import net.jalvivia.android.api.xl.services.InteractionsService
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.activities.empty.feed.EmptyFeedFragment
import net.jalvivia.android.membersstore.MembersStore
import net.jalvivia.android.reactivation.pass.breaker.fragment.MiniBreakerReactivationViewModel
import observe.events.EventBus
import profilelist.FilteredProfilesFragment as ProfileListBlockedComponent
import profilelist.FavoritesReceivedProfilesFragment as ProfileListComponent
import profilelist.FavoritesSentProfilesFragment as ProfileListSecondaryComponent
import profile.list.ProfileListFragmentFactory as ProfileListStore
import elsadex.ElsaDexExpiryGuard
import elsadex.ElsaDexStateStore
import reactivation.repository.ReactivationRepository
import remoteconfig.RemoteConfigProvider

/**
 * Registers the factories of the favorites screens and their components.
 */
fun FragmentProviderRegistry.provideFavorites(injection: Resolver, resources: Resources) {
    // Builds the main favorites fragment from a sent list, a received list, boost helpers,
    // contact-filter helpers and counter helpers. Services are looked up each time this block
    // runs. The fragment itself takes the router, counters, expiry guard, block store, remote
    // config, tracker, sent list and event bus, and everything else reaches it only through the
    // factory lambda.
    register(FavoritesComponent::class.java) {
        val apiFactory = injection.get(ApiFactory::class.java)
        val appRouter = injection.get(AppRouter::class.java)
        val countersStore = injection.get(CountersStore::class.java)
        val blockStore = injection.get(ServiceBlockStore::class.java)
        val dispatcherProvider = injection.get(DispatcherProvider::class.java)
        val remoteConfigProvider = injection.get(RemoteConfigProvider::class.java)
        val eventTracker = injection.get(EventTracker::class.java)
        // Both clients come from the ApiFactory resolved above. membersService is later shared by
        // every ElsaDexRepositoryImpl and by the ElsaDexController built in the factory lambda.
        val membersService = apiFactory.create(MembersService::class.java)
        val interactionsService = apiFactory.create(InteractionsService::class.java)
        val membersStore = injection.get(MembersStore::class.java)
        val clock = injection.get(Clock::class.java)
        val eventBus = injection.get(EventBus::class.java)
        val interactionsStore = injection.get(InteractionsStore::class.java)
        // Reads the FAVORITES counter from countersStore. The same instance is passed to both the
        // sent and the received module, so the two modules read one counter source.
        val counterDataSource = CounterDataSource(countersStore, CounterType.FAVORITES)
        val accountGateway = injection.accountGateway()
        // A paged FAVORITES list in the SENT direction. It goes both to the fragment and into
        // SentFavoritesListModule inside the factory lambda, so the fragment and the ViewModel
        // page the same store.
        val sentFavoritesList = MembersList(interactionsService, MemberListType.FAVORITES, Direction.SENT)
        // The RECEIVED counterpart reaches only FavoritesReceivedModule and is never given to the
        // fragment directly.
        val receivedFavoritesList = MembersList(interactionsService, MemberListType.FAVORITES, Direction.RECEIVED)
        val contactFilterApi = apiFactory.create(ContactFilterApi::class.java)
        // The holder does its own CountersStore lookup instead of reusing countersStore. It shares
        // contactFilterApi with the ContactFilterAccessHolder built in the factory lambda.
        val counterListHolder = CounterListHolder(
            injection.get(CountersStore::class.java),
            contactFilterApi,
            resources,
        )
        // eligibilityChecker is shared by both modules and by ContactFilterAccessHolder.
        // ElsaDexController still resolves EligibilityChecker again through the injector.
        val eligibilityChecker = injection.get(EligibilityChecker::class.java)
        val sharedPreferencesProvider = injection.get(SharedPreferencesProvider::class.java)
        // Inside the factory lambda, each module gets its own DateFormatterImpl and its own
        // ElsaDexRepositoryImpl. BoostApi is created through ApiFactory four times, so every call
        // of the lambda yields separate instances of these. The profile list blocks below build
        // one formatter, one repository and one BoostApi and share them instead.
        FavoritesComponent(
            appRouter,
            countersStore,
            ElsaDexExpiryGuard(
                ElsaDexStateStore {
                    // The lambda defers the SharedPreferences lookup until ElsaDexStateStore
                    // invokes it. The ReceivedLikesFragment guard asks for the same preferences
                    // name, so both guards are backed by one preferences file as far as the
                    // provider maps names to files.
                    sharedPreferencesProvider.getPreferences("promo_boost_state_name")
                },
                injection.get(Clock::class.java)
            ),
            blockStore,
            remoteConfigProvider,
            eventTracker,
            sentFavoritesList,
            eventBus,
            { FavoritesViewModelFactory(
                SentFavoritesListModule(
                    sentFavoritesList,
                    interactionsStore,
                    blockStore,
                    resources,
                    DateFormatterImpl(WithinMonthDateFormatter(clock, resources)),
                    counterDataSource,
                    ElsaDexRepositoryImpl(
                        injection.get(ApiFactory::class.java).create(BoostApi::class.java),
                        eligibilityChecker,
                        membersService
                    ),
                    eligibilityChecker,
                    accountGateway,
                ),
                FavoritesReceivedModule(
                    receivedFavoritesList,
                    interactionsStore,
                    blockStore,
                    resources,
                    DateFormatterImpl(WithinMonthDateFormatter(clock, resources)),
                    counterDataSource,
                    ElsaDexRepositoryImpl(
                        injection.get(ApiFactory::class.java).create(BoostApi::class.java),
                        eligibilityChecker,
                        membersService
                    ),
                    eligibilityChecker,
                    accountGateway,
                ),
                ContactFilterAccessHolder(
                    remoteConfigProvider,
                    eligibilityChecker,
                    contactFilterApi
                ),
                ElsaDexController(
                    resources,
                    injection.get(ApiFactory::class.java).create(BoostApi::class.java),
                    injection.get(EligibilityChecker::class.java),
                    membersService
                ),
                BoostPromotionController(injection.get(ApiFactory::class.java).create(BoostApi::class.java)),
                counterListHolder,
                dispatcherProvider,
                membersStore,
                resources,
                interactionsStore,
                clock,
                apiFactory,
                blockStore,
            ) }
        )
    }

    // Builds a profile list fragment backed by both favorites directions. Unlike the main
    // favorites block, the API clients, date formatter and ElsaDexRepositoryImpl are created once
    // here. They are then shared by both modules and by every factory the lambda returns.
    register(ProfileListComponent::class.java) {
        val dispatcherProvider = injection.get(DispatcherProvider::class.java)
        val appRouter = injection.get(AppRouter::class.java)
        val clock = injection.get(Clock::class.java)
        val remoteConfigProvider = injection.get(RemoteConfigProvider::class.java)
        val eventTracker = injection.get(EventTracker::class.java)
        val consentTracker = injection.get(ConsentTracker::class.java)
        val accountGateway = injection.accountGateway()
        val blockStore = injection.get(ServiceBlockStore::class.java)
        val interactionsStore = injection.get(InteractionsStore::class.java)
        val countersStore = injection.get(CountersStore::class.java)
        val membersStore = injection.get(MembersStore::class.java)
        val apiFactory = injection.get(ApiFactory::class.java)
        val membersService = apiFactory.create(MembersService::class.java)
        val contactFilterApi = apiFactory.create(ContactFilterApi::class.java)
        val refListApi = apiFactory.create(RefListApi::class.java)
        val interactionsService = apiFactory.create(InteractionsService::class.java)
        // A single BoostApi client is reused by the repository, ElsaDexController and
        // BoostPromotionController.
        val boostApi = injection.get(ApiFactory::class.java).create(BoostApi::class.java)
        val elneTorApi = apiFactory.create(ElneTorApi::class.java)
        val conversationRightsApi = apiFactory.create(ConversationRightsApi::class.java)
        val counterListHolder = CounterListHolder(countersStore, contactFilterApi, resources)
        // Both directions are built because the factory lambda wraps a sent module and a received
        // module. The fragment itself receives neither list.
        val sentFavoritesList = MembersList(interactionsService, MemberListType.FAVORITES, Direction.SENT)
        val receivedFavoritesList = MembersList(interactionsService, MemberListType.FAVORITES, Direction.RECEIVED)
        val counterDataSource = CounterDataSource(countersStore, CounterType.FAVORITES)
        val eligibilityChecker = injection.get(EligibilityChecker::class.java)
        // One repository instance serves both modules. Any state it holds is therefore common to
        // the sent and received sides.
        val elsaDexRepository = ElsaDexRepositoryImpl(boostApi, eligibilityChecker, membersService)
        val dateFormatter = DateFormatterImpl(WithinMonthDateFormatter(clock, resources))
        // Collects the navigation, tracking, consent, block, interaction and member services and
        // the API clients the profile list uses. The arguments are positional, so a new dependency
        // must be inserted exactly where the constructor expects it.
        val profileListStore = ProfileListStore(
            eventTracker,
            appRouter,
            blockStore,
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
            conversationRightsApi,
        )
        // The fragment gets only the tracker, router and profileListStore directly. Each call of
        // the lambda builds a new FavoritesViewModelFactory, ContactFilterAccessHolder,
        // ElsaDexController and BoostPromotionController. The lists, formatter, repository,
        // counter data source and counter holder are the captured ones and stay shared.
        ProfileListComponent(
            eventTracker,
            appRouter,
            profileListStore,
            { FavoritesViewModelFactory(
                SentFavoritesListModule(
                    sentFavoritesList,
                    interactionsStore,
                    blockStore,
                    resources,
                    dateFormatter,
                    counterDataSource,
                    elsaDexRepository,
                    eligibilityChecker,
                    accountGateway,
                ),
                FavoritesReceivedModule(
                    receivedFavoritesList,
                    interactionsStore,
                    blockStore,
                    resources,
                    dateFormatter,
                    counterDataSource,
                    elsaDexRepository,
                    eligibilityChecker,
                    accountGateway,
                ),
                ContactFilterAccessHolder(
                    remoteConfigProvider,
                    eligibilityChecker,
                    contactFilterApi
                ),
                ElsaDexController(
                    resources,
                    boostApi,
                    injection.get(EligibilityChecker::class.java),
                    membersService
                ),
                BoostPromotionController(boostApi),
                counterListHolder,
                dispatcherProvider,
                membersStore,
                resources,
                interactionsStore,
                clock,
                apiFactory,
                blockStore,
            ) },
        )
    }
    // Builds the fragment for the received list of type FAVORITES_FILTERED. The contact-filter
    // holder and the list section module are created once in this block and captured. Every
    // factory from the lambda therefore wraps the same instances, and only the DispatcherProvider
    // is looked up inside the lambda on each call.
    register(FavoritesFilteredComponent::class.java) {
        val apiFactory = injection.get(ApiFactory::class.java)
        val interactionsStore = injection.get(InteractionsStore::class.java)
        val clock = injection.get(Clock::class.java)
        // Combines remote config, eligibility and a contact-filter client. It is handed only to
        // the ViewModel factory, never to the fragment.
        val contactFilterAccessHolder = ContactFilterAccessHolder(
            injection.get(RemoteConfigProvider::class.java),
            injection.get(EligibilityChecker::class.java),
            apiFactory.create(ContactFilterApi::class.java)
        )
        val interactionsService = apiFactory.create(InteractionsService::class.java)
        // Passed both to the fragment and to the section module, so both page the same received,
        // filtered list.
        val filteredFavoritesList = MembersList(
            interactionsService,
            MemberListType.FAVORITES_FILTERED,
            Direction.RECEIVED
        )
        // These are separate lookups from blockStore and interactionsStore further down. Whether
        // they return the same instances depends on the Resolver.
        val sectionBlockStore = injection.get(ServiceBlockStore::class.java)
        val sectionInteractionsStore = injection.get(InteractionsStore::class.java)
        // Resolves Clock again instead of reusing clock. The formatter is created once and shared
        // by every factory built from this block.
        val dateFormatter = DateFormatterImpl(WithinMonthDateFormatter(injection.get(Clock::class.java), resources))
        // The section module gets its own ContactFilterApi client, created separately from the one
        // inside contactFilterAccessHolder.
        val contactFilterApi = apiFactory.create(ContactFilterApi::class.java)
        val listSectionModule = FavoritesFilteredListSectionModule(
            filteredFavoritesList,
            sectionInteractionsStore,
            sectionBlockStore,
            resources,
            contactFilterApi,
            dateFormatter,
        )
        val blockStore = injection.get(ServiceBlockStore::class.java)
        FavoritesFilteredComponent(
            injection.get(EventTracker::class.java),
            injection.get(AppRouter::class.java),
            injection.get(RemoteConfigProvider::class.java),
            filteredFavoritesList,
            blockStore,
            injection.get(CountersStore::class.java),
            {
                // interactionsStore, clock and blockStore here are the outer-block values. Only
                // the dispatcher provider is fresh per call.
                FavoritesFilteredViewModelFactory(
                    injection.get(DispatcherProvider::class.java),
                    contactFilterAccessHolder,
                    listSectionModule,
                    interactionsStore,
                    clock,
                    blockStore,
                )
            },
        )
    }
    // Builds a second profile list fragment with the same dependency graph and the same factory
    // lambda as the ProfileListComponent block; only the fragment class differs. A change meant
    // for both favorites profile lists has to be made in both blocks.
    register(ProfileListSecondaryComponent::class.java) {
        val dispatcherProvider = injection.get(DispatcherProvider::class.java)
        val appRouter = injection.get(AppRouter::class.java)
        val clock = injection.get(Clock::class.java)
        val remoteConfigProvider = injection.get(RemoteConfigProvider::class.java)
        val eventTracker = injection.get(EventTracker::class.java)
        val consentTracker = injection.get(ConsentTracker::class.java)
        val accountGateway = injection.accountGateway()
        val blockStore = injection.get(ServiceBlockStore::class.java)
        val interactionsStore = injection.get(InteractionsStore::class.java)
        val countersStore = injection.get(CountersStore::class.java)
        val membersStore = injection.get(MembersStore::class.java)
        val apiFactory = injection.get(ApiFactory::class.java)
        val membersService = apiFactory.create(MembersService::class.java)
        val contactFilterApi = apiFactory.create(ContactFilterApi::class.java)
        val refListApi = apiFactory.create(RefListApi::class.java)
        val interactionsService = apiFactory.create(InteractionsService::class.java)
        val boostApi = injection.get(ApiFactory::class.java).create(BoostApi::class.java)
        val elneTorApi = apiFactory.create(ElneTorApi::class.java)
        val conversationRightsApi = apiFactory.create(ConversationRightsApi::class.java)
        val counterListHolder = CounterListHolder(countersStore, contactFilterApi, resources)
        // Both SENT and RECEIVED lists are required here too, because the factory wraps both the
        // sent and the received module.
        val sentFavoritesList = MembersList(interactionsService, MemberListType.FAVORITES, Direction.SENT)
        val receivedFavoritesList = MembersList(interactionsService, MemberListType.FAVORITES, Direction.RECEIVED)
        val counterDataSource = CounterDataSource(countersStore, CounterType.FAVORITES)
        val eligibilityChecker = injection.get(EligibilityChecker::class.java)
        // As in the ProfileListComponent block, a single repository and a single date formatter
        // are shared by both modules and by every factory call.
        val elsaDexRepository = ElsaDexRepositoryImpl(boostApi, eligibilityChecker, membersService)
        val dateFormatter = DateFormatterImpl(WithinMonthDateFormatter(clock, resources))
        val profileListStore = ProfileListStore(
            eventTracker,
            appRouter,
            blockStore,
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
            conversationRightsApi,
        )
        // Only the tracker, router and profileListStore reach this fragment directly. The
        // remaining dependencies arrive through the ViewModel factory the lambda returns.
        ProfileListSecondaryComponent(
            eventTracker,
            appRouter,
            profileListStore,
            { FavoritesViewModelFactory(
                SentFavoritesListModule(
                    sentFavoritesList,
                    interactionsStore,
                    blockStore,
                    resources,
                    dateFormatter,
                    counterDataSource,
                    elsaDexRepository,
                    eligibilityChecker,
                    accountGateway,
                ),
                FavoritesReceivedModule(
                    receivedFavoritesList,
                    interactionsStore,
                    blockStore,
                    resources,
                    dateFormatter,
                    counterDataSource,
                    elsaDexRepository,
                    eligibilityChecker,
                    accountGateway,
                ),
                ContactFilterAccessHolder(
                    remoteConfigProvider,
                    eligibilityChecker,
                    contactFilterApi
                ),
                ElsaDexController(
                    resources,
                    boostApi,
                    injection.get(EligibilityChecker::class.java),
                    membersService
                ),
                BoostPromotionController(boostApi),
                counterListHolder,
                dispatcherProvider,
                membersStore,
                resources,
                interactionsStore,
                clock,
                apiFactory,
                blockStore,
            ) },
        )
    }
    // Builds a profile list fragment over the received FAVORITES_FILTERED list. It combines a
    // ProfileListStore, as in the profile list blocks, with the filtered section module, as in the
    // FavoritesFilteredComponent block.
    register(ProfileListBlockedComponent::class.java) {
        val dispatcherProvider = injection.get(DispatcherProvider::class.java)
        val appRouter = injection.get(AppRouter::class.java)
        val clock = injection.get(Clock::class.java)
        val remoteConfigProvider = injection.get(RemoteConfigProvider::class.java)
        val eventTracker = injection.get(EventTracker::class.java)
        val consentTracker = injection.get(ConsentTracker::class.java)
        val accountGateway = injection.accountGateway()
        val apiFactory = injection.get(ApiFactory::class.java)
        val membersService = apiFactory.create(MembersService::class.java)
        val contactFilterApi = apiFactory.create(ContactFilterApi::class.java)
        val refListApi = apiFactory.create(RefListApi::class.java)
        val interactionsService = apiFactory.create(InteractionsService::class.java)
        val elneTorApi = apiFactory.create(ElneTorApi::class.java)
        val conversationRightsApi = apiFactory.create(ConversationRightsApi::class.java)
        val blockStore = injection.get(ServiceBlockStore::class.java)
        val interactionsStore = injection.get(InteractionsStore::class.java)
        // Unlike the FavoritesFilteredComponent block, this list is not passed to the fragment. It
        // reaches only the section module.
        val filteredFavoritesList = MembersList(
            interactionsService,
            MemberListType.FAVORITES_FILTERED,
            Direction.RECEIVED
        )
        val membersStore = injection.get(MembersStore::class.java)
        val eligibilityChecker = injection.get(EligibilityChecker::class.java)
        // Takes the same fifteen dependencies, in the same order, as the ProfileListStore
        // instances in the other profile list blocks.
        val profileListStore = ProfileListStore(
            eventTracker,
            appRouter,
            blockStore,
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
            conversationRightsApi,
        )
        // These are separate lookups from the blockStore and interactionsStore used by
        // ProfileListStore and by the factory.
        val sectionBlockStore = injection.get(ServiceBlockStore::class.java)
        val sectionInteractionsStore = injection.get(InteractionsStore::class.java)
        val dateFormatter = DateFormatterImpl(WithinMonthDateFormatter(injection.get(Clock::class.java), resources))
        // sectionContactFilterApi feeds only the section module. contactFilterApi goes to the
        // ContactFilterAccessHolder built in the factory lambda.
        val sectionContactFilterApi = apiFactory.create(ContactFilterApi::class.java)
        val listSectionModule = FavoritesFilteredListSectionModule(
            filteredFavoritesList,
            sectionInteractionsStore,
            sectionBlockStore,
            resources,
            sectionContactFilterApi,
            dateFormatter,
        )
        ProfileListBlockedComponent(
            eventTracker,
            appRouter,
            profileListStore,
            {
                // A new ContactFilterAccessHolder is built on every call of the lambda, whereas
                // the FavoritesFilteredComponent block captures one. EligibilityChecker is
                // resolved again here rather than reusing eligibilityChecker.
                FavoritesFilteredViewModelFactory(
                    dispatcherProvider,
                    ContactFilterAccessHolder(
                        remoteConfigProvider,
                        injection.get(EligibilityChecker::class.java),
                        contactFilterApi
                    ),
                    listSectionModule,
                    interactionsStore,
                    clock,
                    blockStore,
                )
            },
        )
    }
    // Builds the empty-feed fragment. Its only direct dependency is the router, and its ViewModel
    // factory comes from the AndroidX viewModelFactory builder.
    register(EmptyFeedFragment::class.java) {
        EmptyFeedFragment(
            injection.get(AppRouter::class.java),
        ) {
            // With one initializer, the resulting factory can create only DiscoverItemsViewModel;
            // asking it for another class fails. The initializer body runs each time the factory
            // creates the ViewModel, so the LiveData, presenter, repository and interactor are new
            // for every instance.
            viewModelFactory {
                initializer {
                    // The presenter writes view states through liveData::postValue, and the
                    // ViewModel exposes the same LiveData. States produced on a background
                    // dispatcher therefore reach observers on the main thread. If two states are
                    // posted before delivery, observers see only the later one.
                    val liveData = MutableLiveData<DiscoverItemsViewState>()
                    val presenter = DiscoverItemsPresenterImpl(
                        view = liveData::postValue,
                        resources = resources,
                    )
                    // The interactor reads members through a repository over MembersStore and
                    // pushes results into the presenter. Its coroutines use the dispatcher
                    // provider's default dispatcher.
                    DiscoverItemsViewModel(
                        liveData = liveData,
                        interactor = DiscoverItemsInteractor(
                            repository = DiscoverItemsRepositoryImpl(
                                store = injection.get(MembersStore::class.java)
                            ),
                            presenter = presenter,
                        ),
                        coroutineContext = injection.get(DispatcherProvider::class.java).defaultDispatcher(),
                    )
                }
            }
        }
    }
    // Builds the received likes fragment with named arguments. The CountersStore is passed as
    // countersStoreInvalidator, and the EventBus as cacheProvider.
    register(ReceivedLikesFragment::class.java) {
        ReceivedLikesFragment(
            appTracker = injection.get(EventTracker::class.java),
            blockStore = injection.get(ServiceBlockStore::class.java),
            countersStoreInvalidator = injection.get(CountersStore::class.java),
            router = injection.get(AppRouter::class.java),
            remoteConfig = injection.get(RemoteConfigProvider::class.java),
            elsaDexRule =
            ElsaDexExpiryGuard(
                stateStore = ElsaDexStateStore {
                    // Same deferred lookup and same preferences name as the guard in the
                    // FavoritesComponent block. Here SharedPreferencesProvider is resolved inside
                    // the lambda, only when the state store calls it.
                    injection.get(SharedPreferencesProvider::class.java).getPreferences(
                        "promo_boost_state_name"
                    )
                },
                clock = injection.get(Clock::class.java)
            ),
            cacheProvider = injection.get(EventBus::class.java),
            viewModelFactory = {
                viewModelFactory {
                    // These values are resolved when the viewModelFactory builder block runs,
                    // which happens each time the outer viewModelFactory lambda is called. All six
                    // initializers below capture them, and the factory can create exactly these
                    // six ViewModel classes.
                    val apiFactory = injection.get(ApiFactory::class.java)
                    val countersStore = injection.get(CountersStore::class.java)
                    val blockStore = injection.get(ServiceBlockStore::class.java)
                    val dispatcherProvider = injection.get(DispatcherProvider::class.java)
                    val membersService = apiFactory.create(MembersService::class.java)
                    val interactionsService = apiFactory.create(InteractionsService::class.java)
                    val clock = injection.get(Clock::class.java)
                    val interactionsStore = injection.get(InteractionsStore::class.java)
                    // Each time FavoritesReceivedViewModel is created, this builds a fresh
                    // RECEIVED FAVORITES list, counter data source, repository and module. None of
                    // them is shared with the lists built in the other blocks.
                    initializer {
                        val favoritesReceivedModule = FavoritesReceivedModule(
                            MembersList(interactionsService, MemberListType.FAVORITES, Direction.RECEIVED),
                            interactionsStore,
                            blockStore,
                            resources,
                            DateFormatterImpl(WithinMonthDateFormatter(clock, resources)),
                            CounterDataSource(countersStore, CounterType.FAVORITES),
                            ElsaDexRepositoryImpl(
                                apiFactory.create(BoostApi::class.java),
                                injection.get(EligibilityChecker::class.java),
                                membersService
                            ),
                            injection.get(EligibilityChecker::class.java),
                            injection.accountGateway(),
                        )
                        // The interactor, LiveData and paged member store all come from the one
                        // module instance built just above. The ViewModel's coroutines run on the
                        // default dispatcher.
                        FavoritesReceivedViewModel(
                            dispatcherProvider.defaultDispatcher(),
                            favoritesReceivedModule.getInteractor,
                            favoritesReceivedModule.getLiveData(),
                            favoritesReceivedModule.getPagedMemberStore()
                        )
                    }
                    // ElsaDexViewModel takes both the interactor and the state from one
                    // ElsaDexController. Each creation therefore gets its own controller and its
                    // own BoostApi client.
                    initializer {
                        val elsaDexController = ElsaDexController(
                            resources = resources,
                            boostService = apiFactory.create(BoostApi::class.java),
                            eligibilityChecker = injection.get(EligibilityChecker::class.java),
                            membersService = membersService
                        )
                        ElsaDexViewModel(
                            coroutineContext = dispatcherProvider.defaultDispatcher(),
                            interactor = elsaDexController.interactor,
                            liveData = elsaDexController.state,
                        )
                    }
                    // Same pattern as the ElsaDex initializer: DrataLiaViewModel is driven by the
                    // interactor and state of a fresh BoostPromotionController.
                    initializer {
                        val boostPromotionController = BoostPromotionController(
                            boostService = apiFactory.create(
                                BoostApi::class.java
                            ),
                        )
                        DrataLiaViewModel(
                            coroutineContext = dispatcherProvider.defaultDispatcher(),
                            interactor = boostPromotionController.interactor,
                            liveData = boostPromotionController.state,
                        )
                    }
                    // InteractionsStore is looked up again here instead of using the captured
                    // interactionsStore. The clock is the captured one that the date formatter
                    // above also uses.
                    initializer {
                        InteractionsViewModel(
                            ioContext = dispatcherProvider.defaultDispatcher(),
                            store = injection.get(InteractionsStore::class.java),
                            clock = clock
                        )
                    }
                    // Remaining time is formatted from the captured clock. Reactivation data goes
                    // through a ReactivationRepository built on new PaymentService and AccountApi
                    // clients.
                    initializer {
                        MiniBreakerReactivationViewModel(
                            ioContext = dispatcherProvider.defaultDispatcher(),
                            timeLeftFormatter = RemainingTimeFormatterImpl(
                                resources = resources,
                                clock = clock
                            ),
                            repository = ReactivationRepository(
                                paymentService = apiFactory.create(PaymentService::class.java),
                                accountService = apiFactory.create(AccountApi::class.java)
                            ),
                        )
                    }
                    // Receives the captured blockStore, the same lookup that the
                    // FavoritesReceivedModule in this factory uses.
                    initializer {
                        UnblockViewModel(
                            blockStore,
                            dispatcherProvider.defaultDispatcher()
                        )
                    }
                }
            },
        )
    }
}
