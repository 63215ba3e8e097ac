/*
 * Registers constructors for three profile fragments with the fragment provider registry. Each
 * registration is an anonymous Function0, so nothing is resolved when it is registered.
 * Dependencies are looked up from the Resolver, and API clients created through ApiFactory, only
 * when the registry invokes that constructor. Each fragment gets a deferred view-model factory
 * object rather than a ready factory, which puts off a second round of API creation until that
 * object is itself invoked.
 */
package app.home

import account.accountGateway
import android.content.res.Resources
import api.endpoints.ElneTorApi
import api.endpoints.ConversationRightsApi
import api.endpoints.RefListApi
import api.response.ApiFactory
import app.di.ProfileViewerFragment
import app.di.ProfileGalleryViewModelFactory
import app.coroutines.DispatcherProvider
import app.navigation.AppRouter
import app.blockstore.ServiceBlockStore
import interactions.InteractionsStore
import app.registry.Resolver
import app.tracker.ConsentTracker
import app.tracker.EventTracker
import eligibility.EligibilityChecker
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.membersstore.MembersStore
import profile.member.ProfileFullMemberFragment
import app.profile.fulluser.ProfileFullUserFragment
import remoteconfig.RemoteConfigProvider
import java.time.Clock

/**
 * The resolver and resources are captured by all three lambdas and used again each time a fragment
 * is built.
 */
fun FragmentProviderRegistry.provideProfile(
    injection: Resolver,
    resources: Resources
) {
    // The member profile fragment gets many services directly, plus a ProfileViewModelFactory
    // built from the same resolver and ApiFactory.
    register(
        ProfileFullMemberFragment::class.java,
        object : Function0<ProfileFullMemberFragment> {
            override fun invoke(): ProfileFullMemberFragment {
                // ApiFactory is resolved once per fragment here. It is reused for the four API
                // clients below and for the view model factory.
                val apiFactory = injection.get(ApiFactory::class.java)
                // InteractionsStore is requested twice, once as interactionsStore and once as
                // transport. Whether both are the same object depends on the Resolver.
                return ProfileFullMemberFragment(
                    eventTracker = injection.get(EventTracker::class.java),
                    router = injection.get(AppRouter::class.java),
                    remoteConfig = injection.get(RemoteConfigProvider::class.java),
                    accountGateway = injection.accountGateway(),
                    membersService = apiFactory.create(MembersService::class.java),
                    serviceBlockStore = injection.get(ServiceBlockStore::class.java),
                    dispatcherProvider = injection.get(DispatcherProvider::class.java),
                    clock = injection.get(Clock::class.java),
                    interactionsStore = injection.get(InteractionsStore::class.java),
                    membersStore = injection.get(MembersStore::class.java),
                    refListApi = apiFactory.create(RefListApi::class.java),
                    eligibilityChecker = injection.get(EligibilityChecker::class.java),
                    elneTorApi = apiFactory.create(ElneTorApi::class.java),
                    consentTracker = injection.get(ConsentTracker::class.java),
                    transport = injection.get(InteractionsStore::class.java),
                    rightsApi = apiFactory.create(ConversationRightsApi::class.java),
                    factory = ProfileViewModelFactory(
                        injection = injection,
                        apiFactory = apiFactory
                    )
                )
            }
        }
    )
    // The user profile fragment gets only the tracker, router, remote config and dispatcher
    // directly. Its data clients all come through the deferred view-model factory.
    register(
        ProfileFullUserFragment::class.java,
        object : Function0<ProfileFullUserFragment> {
            override fun invoke(): ProfileFullUserFragment {
                // The same ApiFactory goes into ProfileSettingsViewModelFactory, which creates its
                // clients only when the fragment invokes it.
                val apiFactory = injection.get(ApiFactory::class.java)
                return ProfileFullUserFragment(
                    appTracker = injection.get(EventTracker::class.java),
                    router = injection.get(AppRouter::class.java),
                    remoteConfig = injection.get(RemoteConfigProvider::class.java),
                    executorFactory = injection.get(DispatcherProvider::class.java),
                    viewModelFactory = ProfileSettingsViewModelFactory(
                        apiFactory = apiFactory,
                        resources = resources,
                        resolver = injection
                    )
                )
            }
        }
    )

    // Unlike the other two registrations, this one fetches ApiFactory from the Resolver anew for
    // each client, making three lookups for three clients.
    register(
        ProfileViewerFragment::class.java,
        object : Function0<ProfileViewerFragment> {
            override fun invoke(): ProfileViewerFragment {
                // The gallery factory gets the members service created first, the view model factory its own one.
                val galleryMembersService = injection.get(ApiFactory::class.java).create(MembersService::class.java)
                // RemoteConfigProvider and DispatcherProvider are each looked up twice, once for
                // the fragment and once for the gallery view model factory.
                return ProfileViewerFragment(
                    accountGateway = injection.accountGateway(),
                    dispatcherProvider = injection.get(DispatcherProvider::class.java),
                    membersService = injection.get(ApiFactory::class.java).create(MembersService::class.java),
                    router = injection.get(AppRouter::class.java),
                    eventTracker = injection.get(EventTracker::class.java),
                    serviceBlockStore = injection.get(ServiceBlockStore::class.java),
                    clock = injection.get(Clock::class.java),
                    transport = injection.get(InteractionsStore::class.java),
                    remoteConfig = injection.get(RemoteConfigProvider::class.java),
                    membersStore = injection.get(MembersStore::class.java),
                    conversationRightsApi = injection.get(ApiFactory::class.java)
                        .create(ConversationRightsApi::class.java),
                    factory = ProfileGalleryViewModelFactory(
                        membersService = galleryMembersService,
                        executorFactory = injection.get(DispatcherProvider::class.java),
                        remoteConfig = injection.get(RemoteConfigProvider::class.java)
                    )
                )
            }
        }
    )
}
