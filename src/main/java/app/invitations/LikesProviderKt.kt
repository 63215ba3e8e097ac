/*
 * Registers construction recipes on a FragmentProviderRegistry for three fragments: the
 * received-likes screen, the one imported as LikesStateFragment, and the sent-favorites list. Each
 * register call takes a builder lambda. The lambda resolves its dependencies from the Resolver,
 * creates API services through ApiFactory, and passes the fragment lambdas that produce view-model
 * factories, so view-model construction waits for those lambdas. The received-likes builder fills
 * a nested registry through provideFragmentFactory, so its carousel child is built from the same
 * Resolver and Resources. The Resources passed to provideLikes is captured by every builder and
 * initializer below.
 */
package app.invitations

import account.accountGateway
import android.content.res.Resources
import androidx.lifecycle.viewmodel.viewModelFactory
import api.endpoints.BoostApi
import api.endpoints.ContactFilterApi
import api.response.ApiFactory
import app.blockstore.ServiceBlockStore
import app.counters.CounterType
import app.counters.CountersStore
import app.coroutines.DispatcherProvider
import app.favorites.FavoritesViewModelFactory
import app.home.FragmentProviderRegistry
import app.home.fragmentFactory as provideFragmentFactory
import app.member.list.DateFormatterImpl
import app.members.paging.PagedMemberStoreImpl
import app.navigation.AppRouter
import app.prefs.SharedPreferencesProvider
import app.promo.boost.ElsaDexController
import app.elsadex.ElsaDexRepositoryImpl
import app.registry.Resolver
import app.tracker.EventTracker
import boost.promotion.BoostPromotionController
import contactfilter5.ContactFilterAccessHolder
import counter.CounterListHolder
import eligibility.EligibilityChecker
import favorites.sent.FavoritesSentListFragment
import favorites.sent.SentFavoritesListModule
import favorites2.FavoritesReceivedComponent
import gender.StringResIdProviderImpl
import inbox.view.WithinMonthDateFormatter
import interactions.InteractionsStore
import java.time.Clock
import likes.carousel.LikeCounterViewModel
import visits.VisitsFragment as LikesStateFragment
import app.home.VisitsViewModelFactory as LikesStateViewModelFactory
import interactions.MemberListType as ListType
import interactions.InteractionDirection as Relation
import member.list.page.InteractionCounter
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResponse
import net.jalvivia.android.api.xl.services.InteractionsService
import net.jalvivia.android.api.xl.services.InvitationsService
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.activities.empty.feed.EmptyFeedFragment
import net.jalvivia.android.interactions.likes.carousel.LikesReceivedCarouselFragment
import net.jalvivia.android.interactions.likes.carousel.LikesReceivedCarouselViewModel
// OUT (no file): import net.jalvivia.android.interactions.likes.ui.InvitationsReceivedFragment
import net.jalvivia.android.interactions.likes.ui.LikesReceivedFragment
import net.jalvivia.android.membersstore.MembersStore
import observe.events.EventBus
import elsadex.ElsaDexExpiryGuard
import elsadex.ElsaDexStateStore
import remoteconfig.RemoteConfigProvider
import visits.received.VisitsListModule
import visits.received.VisitsListViewModelFactory

/**
 * 受信した「いいね」関連の Fragment を登録する
 */
fun FragmentProviderRegistry.provideLikes(injection: Resolver, resources: Resources) {
    // ApiFactory is resolved once per LikesReceivedFragment construction and captured by the
    // initializer below. Each LikesViewModel creation therefore calls create on that same
    // ApiFactory for new InteractionsService and InvitationsService objects.
    register(LikesReceivedFragment::class.java) {
        // LikesReceivedFragment
        val api = injection.get(ApiFactory::class.java)
        val invitationsMapper = InvitationsMapper(StringResIdProviderImpl())
        // The constructor takes, in this order, the router, the event tracker, a lambda that
        // returns a ViewModelProvider.Factory, and a fragment factory that supplies this
        // fragment's children.
        LikesReceivedFragment(
            injection.get(AppRouter::class.java),
            injection.get(EventTracker::class.java),
            {
                // The androidx viewModelFactory builder produces a factory that can create only
                // the classes added with addInitializer. Asking it for any other ViewModel class
                // throws an exception, so every view model this fragment requests must be
                // registered here.
                viewModelFactory {
                    // The initializer body runs on every creation request. It resolves
                    // DispatcherProvider and creates services anew each time. A ViewModelStore
                    // normally keeps the created instance per owner, so a rerun usually means a
                    // new owner.
                    addInitializer(LikesViewModel::class) {
                        // The view model is given the default dispatcher from DispatcherProvider,
                        // followed by the interactions service and then the invitations service.
                        LikesViewModel(
                            injection.get(DispatcherProvider::class.java).defaultDispatcher(),
                            api.create(InteractionsService::class.java),
                            api.create(InvitationsService::class.java),
                        )
                    }
                }
            },
            provideFragmentFactory {
                /* OUT (InvitationsReceivedFragment, InvitationsViewModel, InvitationsMapper.mapInvitations and EventBus.cacheFor are in no file)
                // InvitationsReceivedFragment: 招待一覧 Fragment Provider
                register(InvitationsReceivedFragment::class.java) {
                    // The child fragment gets its own factory lambda, so its view models are
                    // independent of those created for the parent LikesReceivedFragment.
                    InvitationsReceivedFragment(
                        injection.get(AppRouter::class.java),
                        injection.get(RemoteConfigProvider::class.java),
                        {
                            viewModelFactory {
                                addInitializer(InvitationsViewModel::class) {
                                    // Dispatchers are resolved inside the initializer, so each
                                    // InvitationsViewModel creation performs its own lookup.
                                    val dispatchers = injection.get(DispatcherProvider::class.java)
                                    // The cache is obtained from the EventBus by the response
                                    // class. Passing a different class here would give the view
                                    // model a cache of a different type.
                                    val invitationsCache = injection.get(EventBus::class.java)
                                        .cacheFor(JsonInvitationsResponse::class.java)
                                    InvitationsViewModel(
                                        dispatchers.backgroundExecutorService,
                                        dispatchers.defaultDispatcher,
                                        invitationsCache,
                                        api.create(InvitationsService::class.java),
                                        invitationsMapper::mapInvitations,
                                    )
                                }
                                // The menu item is registered in the same factory as the view
                                // models, so a ViewModelProvider built from it can create it
                                // alongside them.
                                addInitializer(InvitationsMenuItem::class) {
                                    InvitationsMenuItem(
                                        injection.get(DispatcherProvider::class.java).defaultDispatcher(),
                                        injection.get(CountersStore::class.java),
                                        resources,
                                    )
                                }
                                // This initializer repeats the one in the parent factory with the
                                // same arguments. Changes to the LikesViewModel constructor must
                                // be made in both places.
                                addInitializer(LikesViewModel::class) {
                                    LikesViewModel(
                                        injection.get(DispatcherProvider::class.java).defaultDispatcher(),
                                        api.create(InteractionsService::class.java),
                                        api.create(InvitationsService::class.java),
                                    )
                                }
                            }
                        },
                    )
                }
                */
                // LikesReceivedCarouselFragment: いいねカルーセル Fragment Provider
                register(LikesReceivedCarouselFragment::class.java) {
                    // This registration sits inside the child registry built by
                    // provideFragmentFactory. The carousel is therefore produced by the fragment
                    // factory handed to LikesReceivedFragment, not by the outer registry.
                    LikesReceivedCarouselFragment(
                        injection.get(AppRouter::class.java),
                        {
                            // Two view-model classes are registered in one factory. A single
                            // ViewModelProvider built from it can serve both the like counter and
                            // the carousel list.
                            viewModelFactory {
                                addInitializer(LikeCounterViewModel::class) {
                                    // The counter view model reads from CountersStore and uses the
                                    // Resources captured by provideLikes, together with the
                                    // default dispatcher.
                                    LikeCounterViewModel(
                                        injection.get(DispatcherProvider::class.java).defaultDispatcher(),
                                        injection.get(CountersStore::class.java),
                                        resources,
                                    )
                                }
                                addInitializer(LikesReceivedCarouselViewModel::class) {
                                    // ApiFactory is resolved here again instead of using the api
                                    // value above. The view model also gets a new
                                    // StringResIdProviderImpl and the ServiceBlockStore on every
                                    // creation.
                                    LikesReceivedCarouselViewModel(
                                        injection.get(DispatcherProvider::class.java).defaultDispatcher(),
                                        injection.get(ApiFactory::class.java).create(InteractionsService::class.java),
                                        injection.get(ServiceBlockStore::class.java),
                                        StringResIdProviderImpl(),
                                    )
                                }
                            }
                        },
                    )
                }
            },
        )
    }
    // All collaborators in this builder are created once per fragment construction, before the
    // fragment exists. The view-model factory lambda at the end only wraps these instances, so
    // every factory it returns shares the same controllers, counter holder and visits module.
    register(LikesStateFragment::class.java) {
        // LikesStateFragment
        val router = injection.get(AppRouter::class.java)
        // This one counters value is passed to the fragment in two consecutive constructor
        // positions.
        val counters = injection.get(CountersStore::class.java)
        val dispatchers = injection.get(DispatcherProvider::class.java)
        // The same clock instance is handed straight to the fragment.
        val clock = injection.get(Clock::class.java)
        // One ApiFactory produces every service in this builder, and the fragment also receives it
        // directly.
        val api = injection.get(ApiFactory::class.java)
        val interactionsStore = injection.get(InteractionsStore::class.java)
        val serviceBlockStore = injection.get(ServiceBlockStore::class.java)
        val tracker = injection.get(EventTracker::class.java)
        val sharedPreferencesProvider = injection.get(SharedPreferencesProvider::class.java)
        val remoteConfig = injection.get(RemoteConfigProvider::class.java)
        val membersStore = injection.get(MembersStore::class.java)
        val eligibility = injection.get(EligibilityChecker::class.java)
        // This MembersService instance is shared by the ElsaDexController and the
        // ElsaDexRepositoryImpl inside the visits module.
        val members = api.create(MembersService::class.java)
        // The paged store lists received visits. The same instance goes both to the visits module
        // and directly to the fragment, so the two hold one store.
        val visitsPaged = PagedMemberStoreImpl(api.create(InteractionsService::class.java), ListType.VISITS, Relation.RECEIVED)
        // A single ContactFilterApi is created here and shared by the access holder on the next
        // line and by the counter list holder.
        val contactFilterApi = api.create(ContactFilterApi::class.java)
        // 生成結果は使用されない
        ContactFilterAccessHolder(remoteConfig, injection.get(EligibilityChecker::class.java), contactFilterApi)
        // CountersStore is resolved again here rather than taken from counters. The holder
        // combines counters, the contact-filter API and Resources, and it reaches only the
        // view-model factory, not the fragment.
        val counterListHolder = CounterListHolder(injection.get(CountersStore::class.java), contactFilterApi, resources)
        // ElsaDexStateStore gets a lambda rather than the preferences object. The getPreferences
        // lookup is therefore deferred to whenever the store invokes that lambda. The Clock here
        // is also resolved again instead of taken from clock.
        val elsaDexExpiryGuard = ElsaDexExpiryGuard(
            ElsaDexStateStore { sharedPreferencesProvider.getPreferences("promo_boost_state_name") },
            injection.get(Clock::class.java),
        )
        // One BoostApi instance serves the ElsaDex controller, the promotion controller and the
        // ElsaDexRepositoryImpl inside the visits module.
        val boostApi = api.create(BoostApi::class.java)
        // The controller combines Resources, the boost API, the eligibility checker and the
        // members service. It is not passed to the fragment directly, only through the view-model
        // factory lambda.
        val boostController = ElsaDexController(
            resources,
            boostApi,
            eligibility,
            members,
        )
        // The promotion controller depends only on the shared BoostApi instance.
        val promotionController = BoostPromotionController(boostApi)
        // The module bundles the received-visits pager, the interaction and block stores, a date
        // formatter for dates within a month, a VISITS counter and an ElsaDex repository. The same
        // eligibility checker is given both to that repository and to the module itself.
        val visitsModule = VisitsListModule(
            visitsPaged,
            interactionsStore,
            serviceBlockStore,
            resources,
            DateFormatterImpl(WithinMonthDateFormatter(injection.get(Clock::class.java), resources)),
            InteractionCounter(counters, CounterType.VISITS),
            ElsaDexRepositoryImpl(boostApi, eligibility, members),
            eligibility,
        )
        // The fragment receives raw dependencies, including the paged visits store and the expiry
        // guard built above, plus a lambda for its view-model factory. Arguments are positional,
        // so their order must match the constructor.
        LikesStateFragment(
            router,
            counters,
            counters,
            dispatchers,
            clock,
            api,
            interactionsStore,
            serviceBlockStore,
            tracker,
            sharedPreferencesProvider,
            remoteConfig,
            membersStore,
            visitsPaged,
            elsaDexExpiryGuard,
            eligibility,
            {
                // Each call of this lambda creates a new factory object. Every such factory still
                // wraps the single dispatcher provider, counter list holder, controllers and
                // visits module created earlier in this builder.
                LikesStateViewModelFactory(
                    dispatchers,
                    counterListHolder,
                    boostController,
                    promotionController,
                    visitsModule,
                )
            },
        )
    }
    /* OUT (this EmptyFeedFragment takes a remote config and a visits list factory; the one in the build takes the router and a discover items factory)
    // EmptyFeedFragment
    register(net.jalvivia.android.activities.empty.feed.EmptyFeedFragment::class.java) {
        val counters = injection.get(CountersStore::class.java)
        val dispatchers = injection.get(DispatcherProvider::class.java)
        val router = injection.get(AppRouter::class.java)
        val clock = injection.get(Clock::class.java)
        val remoteConfig = injection.get(RemoteConfigProvider::class.java)
        val eligibility = injection.get(EligibilityChecker::class.java)
        val serviceBlockStore = injection.get(ServiceBlockStore::class.java)
        val interactionsStore = injection.get(InteractionsStore::class.java)
        val membersStore = injection.get(MembersStore::class.java)
        val api = injection.get(ApiFactory::class.java)
        val interactions = api.create(InteractionsService::class.java)
        // Here the visits list is paged with ListType.VISITS_FILTERED rather than VISITS.
        val visitsPaged = PagedMemberStoreImpl(interactions, ListType.VISITS_FILTERED, Relation.RECEIVED)
        // All of VisitsListModule is built inside the viewModelFactory lambda. Each call produces
        // a new module, a new ElsaDexRepositoryImpl and new service instances.
        EmptyFeedFragment(
            router,
            remoteConfig,
            viewModelFactory = {
                VisitsListViewModelFactory(
                    VisitsListModule(
                        visitsPaged,
                        interactionsStore,
                        serviceBlockStore,
                        resources,
                        DateFormatterImpl(WithinMonthDateFormatter(clock, resources)),
                        InteractionCounter(counters, CounterType.VISITS),
                        ElsaDexRepositoryImpl(
                            api.create(BoostApi::class.java),
                            eligibility,
                            api.create(MembersService::class.java),
                        ),
                        eligibility,
                    ),
                    dispatchers,
                    membersStore,
                    resources,
                    interactionsStore,
                    clock,
                    serviceBlockStore,
                )
            },
        )
    }
    */
    // FavoritesSentListFragment
    register(FavoritesSentListFragment::class.java) {
        // run only scopes the locals. Its last expression, the constructed fragment, becomes the
        // value of the run block and thus of the builder lambda.
        run {
            // The dependencies below are resolved once per fragment construction. Only the
            // view-model lambda further down creates objects again on each call.
            val counters = injection.get(CountersStore::class.java)
            val dispatchers = injection.get(DispatcherProvider::class.java)
            val api = injection.get(ApiFactory::class.java)
            // This members service is shared by all ElsaDex repositories and the controller that
            // the factory lambda creates.
            val members = api.create(MembersService::class.java)
            val membersStore = injection.get(MembersStore::class.java)
            val clock = injection.get(Clock::class.java)
            val interactionsStore = injection.get(InteractionsStore::class.java)
            val serviceBlockStore = injection.get(ServiceBlockStore::class.java)
            val router = injection.get(AppRouter::class.java)
            val interactions = api.create(InteractionsService::class.java)
            val tracker = injection.get(EventTracker::class.java)
            val remoteConfig = injection.get(RemoteConfigProvider::class.java)
            // One FAVORITES counter is shared by the sent-list module and the received component.
            // Both therefore observe the same counter instance.
            val counterFavorites = InteractionCounter(counters, CounterType.FAVORITES)
            // accountGateway is obtained through an extension on the Resolver rather than through
            // injection.get.
            val accountGateway = injection.accountGateway()
            // The sent and received pagers are built over the same InteractionsService and list
            // type and differ only in direction. The sent pager also goes to the fragment
            // directly.
            val sentPaged = PagedMemberStoreImpl(interactions, ListType.FAVORITES, Relation.SENT)
            // The received pager reaches the fragment only through FavoritesReceivedComponent
            // inside the view-model factory.
            val receivedPaged = PagedMemberStoreImpl(interactions, ListType.FAVORITES, Relation.RECEIVED)
            // This ContactFilterApi is shared by the counter list holder and by the
            // ContactFilterAccessHolder that each factory call creates.
            val contactFilterApi = api.create(ContactFilterApi::class.java)
            // The counter list holder is created once here, so every factory returned by the
            // lambda shares it, while most other collaborators in the lambda are rebuilt on each
            // call.
            val counterListHolderFav = CounterListHolder(injection.get(CountersStore::class.java), contactFilterApi, resources)
            // The eligibility checker resolved here goes to the modules and the access holder. The
            // ElsaDexController inside the lambda resolves EligibilityChecker again.
            val eligibility = injection.get(EligibilityChecker::class.java)
            // The fragment receives the block store, router, sent pager, tracker and remote config
            // directly. The lambda passed last builds the FavoritesViewModelFactory that combines
            // the sent and received modules with the controllers.
            FavoritesSentListFragment(
                serviceBlockStore,
                router,
                sentPaged,
                tracker,
                remoteConfig,
                {
                    // Each call of this lambda builds new ElsaDexRepositoryImpl,
                    // ContactFilterAccessHolder and controller instances, each with a freshly
                    // created BoostApi. The captured members, eligibility and counters instances
                    // stay shared.
                    FavoritesViewModelFactory(
                        SentFavoritesListModule(
                            sentPaged,
                            interactionsStore,
                            serviceBlockStore,
                            resources,
                            DateFormatterImpl(WithinMonthDateFormatter(clock, resources)),
                            counterFavorites,
                            ElsaDexRepositoryImpl(
                                injection.get(ApiFactory::class.java).create(BoostApi::class.java),
                                eligibility,
                                members,
                            ),
                            eligibility,
                            accountGateway,
                        ),
                        FavoritesReceivedComponent(
                            receivedPaged,
                            interactionsStore,
                            serviceBlockStore,
                            resources,
                            DateFormatterImpl(WithinMonthDateFormatter(clock, resources)),
                            counterFavorites,
                            ElsaDexRepositoryImpl(
                                injection.get(ApiFactory::class.java).create(BoostApi::class.java),
                                eligibility,
                                members,
                            ),
                            eligibility,
                            accountGateway,
                        ),
                        ContactFilterAccessHolder(remoteConfig, eligibility, contactFilterApi),
                        ElsaDexController(
                            resources,
                            injection.get(ApiFactory::class.java).create(BoostApi::class.java),
                            injection.get(EligibilityChecker::class.java),
                            members,
                        ),
                        BoostPromotionController(injection.get(ApiFactory::class.java).create(BoostApi::class.java)),
                        counterListHolderFav,
                        dispatchers,
                        membersStore,
                        resources,
                        interactionsStore,
                        clock,
                        api,
                        serviceBlockStore,
                    )
                },
            )
        }
    }
}
