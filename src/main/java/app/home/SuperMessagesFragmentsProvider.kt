package app.home

import android.content.res.Resources
import api.endpoints.ElneTorApi
import api.endpoints.ConversationRightsApi
import api.endpoints.MessagesApi
import api.endpoints.RefListApi
import api.endpoints.ThreadReadApi
import api.response.ApiFactory
import app.blockstore.ServiceBlockStore
// OUT (not in the build): import app.conversation.factory.ConversationModule
// OUT (not in the build): import app.conversation.factory.DorvaZaViewModelFactory
import app.coroutines.DispatcherProvider
import app.counters.CountersStore
import interactions.InteractionsStore
import app.invitations.store.ServiceGalbeZaStore
// OUT (not in the build): import app.invitations.ui.DorvaZaCardFragment
import app.navigation.AppRouter
import app.reflist.ReferentialItemTransformerImpl
import app.reflist.ReferentialListHelperImpl
import app.registry.Resolver
import app.galbeza.SuperMessagesListFragment
import app.tracker.ConsentTracker
import app.tracker.EventTracker
import date.LastConnectionFormatterImpl
import eligibility.EligibilityChecker
import net.jalvivia.android.api.xl.services.InvitationsService
import net.jalvivia.android.api.xl.services.MembersService
import account.accountGateway
import remoteconfig.RemoteConfigProvider
import drariRex.InvitationsListModule
import drariRex.DrariRexListViewModelFactory
import java.time.Clock

/**
 * Registers builders for the invitations module and the two invitation-related fragments. Every
 * builder reads its dependencies from injection, so those types must be resolvable whenever a
 * builder runs. The resources given here are captured by all of them.
 */
fun FragmentProviderRegistry.provideDrariRex(injection: Resolver, resources: Resources) {
    register(SuperMessagesListFragment::class.java) {
        val apiFactory = injection.get(ApiFactory::class.java)
        val galbeZaRepository = ServiceGalbeZaStore(
            apiFactory.create(InvitationsService::class.java)
        )
        SuperMessagesListFragment(
            injection.get(AppRouter::class.java),
            {
                // Each call of this lambda builds a new view model factory, but every factory it
                // builds shares the single galbeZaRepository created above for this block
                // run, so the list module and anything reading that store see the same instance.
                DrariRexListViewModelFactory(
                    InvitationsListModule(
                        galbeZaRepository,
                        resources
                    ),
                    threadsService = apiFactory.create(
                        ThreadReadApi::class.java
                    ),
                    executorFactory = injection.get(DispatcherProvider::class.java),
                    blockStore = injection.get(ServiceBlockStore::class.java),
                    membersService = apiFactory.create(
                        MembersService::class.java
                    ),
                    resources = resources,
                    accountGateway = injection.accountGateway()
                )
            },
            injection.get(EventTracker::class.java),
            injection.get(RemoteConfigProvider::class.java),
            injection.get(CountersStore::class.java)
        )
    }

    /* OUT (DorvaZaCardFragment, ConversationModule and DorvaZaViewModelFactory are not in the build)
    register(DorvaZaCardFragment::class.java) {
        val webService = injection.get(ApiFactory::class.java)
            .create(ConversationRightsApi::class.java)
        val refListApi = injection.get(ApiFactory::class.java)
            .create(RefListApi::class.java)
        val accountGateway = injection.accountGateway()
        val membersService = injection.get(ApiFactory::class.java)
            .create(MembersService::class.java)
        val messagesApi = injection.get(ApiFactory::class.java)
            .create(MessagesApi::class.java)

        // Last-connection text is computed against the injected Clock, so a fixed clock gives
        // repeatable output.
        val lastConnectionFormatter = LastConnectionFormatterImpl(
            resources,
            injection.get(Clock::class.java)
        )
        // ConversationModule receives the RemoteConfigProvider twice, once inside
        // ReferentialListHelperImpl and once as its last argument. Both come from separate
        // injection.get calls, so they are the same object only if the resolver returns one.
        val conversationModule = ConversationModule(
            webService,
            refListApi,
            ReferentialListHelperImpl(
                ReferentialItemTransformerImpl(),
                injection.get(RemoteConfigProvider::class.java)
            ),
            accountGateway,
            membersService,
            messagesApi,
            lastConnectionFormatter,
            resources,
            injection.get(RemoteConfigProvider::class.java)
        )
        // A second ApiFactory lookup, separate from the ones used for the services above. Services
        // created here and those passed to ConversationModule come from distinct create calls.
        val apiFactory = injection.get(ApiFactory::class.java)
        DorvaZaCardFragment(
            injection.get(AppRouter::class.java),
            injection.get(EventTracker::class.java),
            injection.get(RemoteConfigProvider::class.java),
            injection.get(DispatcherProvider::class.java),
            apiFactory.create(MembersService::class.java),
            apiFactory.create(RefListApi::class.java),
            injection.get(Clock::class.java),
            injection.get(EligibilityChecker::class.java),
            apiFactory.create(ElneTorApi::class.java),
            injection.get(ConsentTracker::class.java),
            injection.get(InteractionsStore::class.java),
            {
                // Each call of this lambda builds a new factory, yet all of them reuse the
                // conversationModule built once for this block run rather than a fresh one. The
                // remaining arguments are fetched from the resolver or created through apiFactory
                // on each call.
                DorvaZaViewModelFactory(
                    conversationModule,
                    threadReadApi = apiFactory.create(
                        ThreadReadApi::class.java
                    ),
                    elneTorApi = apiFactory.create(
                        ElneTorApi::class.java
                    ),
                    dispatcherProvider = injection.get(DispatcherProvider::class.java),
                    membersService = apiFactory.create(
                        MembersService::class.java
                    ),
                    serviceBlockStore = injection.get(ServiceBlockStore::class.java),
                    resources = resources,
                    accountGateway = injection.accountGateway()
                )
            }
        )
    }

    register(SuperMessagesListFragment::class.java) {
        val webService = injection.get(ApiFactory::class.java)
            .create(ConversationRightsApi::class.java)
        val refListApi = injection.get(ApiFactory::class.java)
            .create(RefListApi::class.java)
        // Resolved through injection.accountGateway() rather than injection.get. The factory lambda
        // below calls it again on each invocation.
        val accountGateway = injection.accountGateway()
        val membersService = injection.get(ApiFactory::class.java)
            .create(MembersService::class.java)
        val messagesApi = injection.get(ApiFactory::class.java)
            .create(MessagesApi::class.java)

        val lastConnectionFormatter = LastConnectionFormatterImpl(
            resources,
            injection.get(Clock::class.java)
        )
        // Built exactly like the module for DorvaZaCardFragment. The two registrations
        // construct their own modules, so neither fragment shares this instance with the other.
        val conversationModule = ConversationModule(
            webService,
            refListApi,
            ReferentialListHelperImpl(
                ReferentialItemTransformerImpl(),
                injection.get(RemoteConfigProvider::class.java)
            ),
            accountGateway,
            membersService,
            messagesApi,
            lastConnectionFormatter,
            resources,
            injection.get(RemoteConfigProvider::class.java)
        )
        val apiFactory = injection.get(ApiFactory::class.java)

        // The arguments match DorvaZaCardFragment one for one and in the same order,
        // because both constructors are called positionally. Reordering one list without the other
        // would silently pass the wrong dependency wherever types coincide.
        SuperMessagesListFragment(
            injection.get(AppRouter::class.java),
            injection.get(EventTracker::class.java),
            injection.get(RemoteConfigProvider::class.java),
            injection.get(DispatcherProvider::class.java),
            apiFactory.create(MembersService::class.java),
            apiFactory.create(RefListApi::class.java),
            injection.get(Clock::class.java),
            injection.get(EligibilityChecker::class.java),
            apiFactory.create(ElneTorApi::class.java),
            injection.get(ConsentTracker::class.java),
            injection.get(InteractionsStore::class.java),
            {
                // Same shape as the card fragment's factory lambda: a new factory per call, with
                // the conversationModule from this block run shared by all of them. Keep the two
                // in step if the factory's parameters change.
                DorvaZaViewModelFactory(
                    conversationModule,
                    threadReadApi = apiFactory.create(
                        ThreadReadApi::class.java
                    ),
                    elneTorApi = apiFactory.create(
                        ElneTorApi::class.java
                    ),
                    dispatcherProvider = injection.get(DispatcherProvider::class.java),
                    membersService = apiFactory.create(
                        MembersService::class.java
                    ),
                    serviceBlockStore = injection.get(ServiceBlockStore::class.java),
                    resources = resources,
                    accountGateway = injection.accountGateway()
                )
            }
        )
    }
    */
}
