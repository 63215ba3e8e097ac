/*
 * Registers construction blocks for the two Venus screens. VenusFragment receives a router, the
 * remote config and a lambda that builds a VenusViewModelFactory on demand. VenusDetailFragment
 * also gets a ProfileListFragmentFactory assembled eagerly, mostly from the global ServiceLocator,
 * plus an identical view model factory lambda. In both lambdas every dependency, including a new
 * MembersApi client and VenusModule, is fetched or created each time the lambda runs rather than
 * captured from outer locals.
 */
package app.home

import account.accountGateway
import android.content.res.Resources
import api.endpoints.ElneTorApi
import api.endpoints.ConversationRightsApi
import api.endpoints.MembersApi
import api.endpoints.RefListApi
import api.response.ApiFactory
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import app.navigation.AppRouter
import app.registry.Resolver
import app.tracker.ConsentTracker
import app.tracker.EventTracker
import eligibility.EligibilityChecker
import interactions.InteractionsStore
import java.time.Clock
import locator.ServiceLocator
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.membersstore.MembersStore
import profile.list.ProfileListFragmentFactory
import remoteconfig.RemoteConfigProvider
import venus.presentation.VenusDetailFragment
import venus.presentation.VenusFragment
import venus.presentation.VenusModule
import venus.presentation.VenusViewModelFactory

fun FragmentProviderRegistry.provideVenus(injection: Resolver, resources: Resources) {
    register(VenusFragment::class.java) {
        VenusFragment(
            appRouter = injection.get(AppRouter::class.java),
            featureToggle = injection.get(RemoteConfigProvider::class.java)
        ) {
            // Each call builds a fresh VenusModule and MembersApi client; InteractionsStore is
            // resolved twice, once for the module and once for the factory itself.
            VenusViewModelFactory(
                venusModule = VenusModule(
                    venusService = injection.get(ApiFactory::class.java).create(MembersApi::class.java),
                    accountGateway = injection.accountGateway(),
                    interactionsStore = injection.get(InteractionsStore::class.java),
                    resources = resources
                ),
                executorFactory = injection.get(DispatcherProvider::class.java),
                interactionsStore = injection.get(InteractionsStore::class.java),
                clock = injection.get(Clock::class.java)
            )
        }
    }

    register(VenusDetailFragment::class.java) {
        // Most of the profile list dependencies come from the global locator
        val serviceLocator = ServiceLocator
        // Only accountGateway and EligibilityChecker below come from injection; the rest,
        // including every API client created from this apiFactory, go through the locator, so
        // replacing what the Resolver returns does not change them.
        val apiFactory = serviceLocator.get(ApiFactory::class.java)
        val clock = serviceLocator.get(Clock::class.java)
        val dispatcherProvider = serviceLocator.get(DispatcherProvider::class.java)
        val serviceBlockStore = serviceLocator.get(ServiceBlockStore::class.java)
        val membersService = apiFactory.create(MembersService::class.java)
        val refListApi = apiFactory.create(RefListApi::class.java)
        val accountDataStore = injection.accountGateway()
        val eligibilityChecker = injection.get(EligibilityChecker::class.java)
        val elneTorApi = apiFactory.create(ElneTorApi::class.java)
        val consentTracker = serviceLocator.get(ConsentTracker::class.java)
        val remoteConfigProvider = serviceLocator.get(RemoteConfigProvider::class.java)
        val eventTracker = serviceLocator.get(EventTracker::class.java)
        val appRouter = serviceLocator.get(AppRouter::class.java)
        val interactionsStore = serviceLocator.get(InteractionsStore::class.java)
        val membersStore = serviceLocator.get(MembersStore::class.java)
        val conversationRightsApi = apiFactory.create(ConversationRightsApi::class.java)
        // Built eagerly each time the register block runs, before the fragment is constructed, so
        // all the clients above are created at that point.
        val profileListFragmentFactory = ProfileListFragmentFactory(
            appTracker = eventTracker,
            router = appRouter,
            blockStore = serviceBlockStore,
            remoteConfig = remoteConfigProvider,
            executorFactory = dispatcherProvider,
            membersService = membersService,
            audioService = elneTorApi,
            referentialListsService = refListApi,
            accountGateway = accountDataStore,
            eligibilityChecker = eligibilityChecker,
            performanceTracker = consentTracker,
            interactionsStore = interactionsStore,
            membersStore = membersStore,
            clock = clock,
            threadRightsService = conversationRightsApi
        )
        // eventTracker and appRouter here come from injection, separately from the
        // locator-resolved copies handed to profileListFragmentFactory.
        VenusDetailFragment(
            eventTracker = injection.get(EventTracker::class.java),
            appRouter = injection.get(AppRouter::class.java),
            profileListFragmentFactory = profileListFragmentFactory,
            viewModelFactory = {
                VenusViewModelFactory(
                    venusModule = VenusModule(
                        venusService = injection.get(ApiFactory::class.java).create(MembersApi::class.java),
                        accountGateway = injection.accountGateway(),
                        interactionsStore = injection.get(InteractionsStore::class.java),
                        resources = resources
                    ),
                    executorFactory = injection.get(DispatcherProvider::class.java),
                    interactionsStore = injection.get(InteractionsStore::class.java),
                    clock = injection.get(Clock::class.java)
                )
            }
        )
    }
}
