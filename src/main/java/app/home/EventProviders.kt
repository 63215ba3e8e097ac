/*
 * Registers constructors for the four event screens (detail, registration, list and attendees) on
 * a FragmentProviderRegistry. Each provide lambda is only stored here. The registry runs it later,
 * when that fragment class is instantiated, so every Resolver lookup inside it happens at fragment
 * creation time rather than at registration. Each fragment gets the router and either a tracker or
 * the remote config directly, plus a view-model factory built from the same Resolver and
 * Resources.
 */
package app.home

import account.accountGateway
import android.content.res.Resources
import api.endpoints.AccountApi
import api.endpoints.SocialEventApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.navigation.AppRouter
import app.registry.Resolver
import app.tracker.EventTracker
import brand.BrandResources
import net.jalvivia.android.core.dependency.get
import eventdetail.EventDetailFragment
import eventdetail.EventDetailViewModelFactory
import eventlist.EventListModule
import eventlist.EventListFragment
import eventlist.EventListViewModelFactory
import net.jalvivia.android.api.xl.services.MembersService
import registration.EventRegistrationFragment
import registration.EventViewModelFactory
import remoteconfig.RemoteConfigProvider
import zalviza.attendeelist.AttendeeListModule
import zalviza.attendeelist.AttendeeListViewModelFactory
import zalviza.attendeelist.AttendeesFragment
import java.time.Clock

/**
 * The one Resources instance passed in is captured by every provider and reaches each view-model
 * factory or module, so it must stay valid for as long as this registry creates fragments.
 */
fun FragmentProviderRegistry.provideEvent(injection: Resolver, resources: Resources) {
    provide {
        // Unlike the other screens, the detail factory receives the ApiFactory itself rather than
        // services created from it.
        EventDetailFragment(
            injection.get<AppRouter>(),
            injection.get<EventTracker>(),
            EventDetailViewModelFactory(
                injection.get<DispatcherProvider>(),
                injection.get<ApiFactory>(),
                injection.accountGateway(),
                resources,
                injection.get<Clock>(),
                injection.get<RemoteConfigProvider>()
            )
        )
    }
    provide {
        // The Resolver is asked for ApiFactory twice here, once for each service.
        EventRegistrationFragment(
            injection.get<AppRouter>(),
            injection.get<EventTracker>(),
            EventViewModelFactory(
                injection.get<DispatcherProvider>(),
                injection.get<ApiFactory>().create(SocialEventApi::class.java),
                injection.get<ApiFactory>().create(AccountApi::class.java),
                injection.accountGateway(),
                injection.get<BrandResources>(),
                injection.get<RemoteConfigProvider>(),
                resources,
                injection.get<Clock>()
            )
        )
    }
    provide {
        // These are resolved once per fragment, outside the factory lambda, so every view-model
        // factory the lambda builds reuses this one SocialEventApi. The other dependencies inside
        // the lambda are looked up again each time it runs.
        val apiFactory = injection.get<ApiFactory>()
        val socialEventApi = apiFactory.create(SocialEventApi::class.java)
        EventListFragment(
            injection.get<AppRouter>(),
            injection.get<EventTracker>(),
            factory = {
                EventListViewModelFactory(
                    injection.get<DispatcherProvider>(),
                    EventListModule(
                        resources,
                        injection.get<BrandResources>(),
                        socialEventApi,
                        injection.accountGateway(),
                        apiFactory.create(MembersService::class.java),
                        injection.get<RemoteConfigProvider>()
                    )
                )
            }
        )
    }
    provide {
        val socialEventApi = injection.get<ApiFactory>().create(SocialEventApi::class.java)
        // One module per fragment: its attendeeStore goes straight to the fragment, and the same
        // module backs every AttendeeListViewModelFactory, so the fragment and its view models
        // share that store.
        val attendeeListModule = AttendeeListModule(resources, socialEventApi)
        AttendeesFragment(
            injection.get<AppRouter>(),
            injection.get<RemoteConfigProvider>(),
            attendeeListModule.attendeeStore,
            factory = {
                AttendeeListViewModelFactory(
                    injection.get<DispatcherProvider>(),
                    attendeeListModule
                )
            }
        )
    }
}
