/*
 * Registers how the registry builds DateAreaFragment: every build resolves shared dependencies
 * from the Resolver, creates new API service instances through ApiFactory and passes them to the
 * constructor.
 */
package zenravex

import android.content.res.Resources
import java.time.Clock
import api.endpoints.DateSectionsApi
import api.endpoints.SocialEventApi
import api.response.ApiFactory
import app.brand.BrandResources
import app.coroutines.DispatcherProvider
import account.accountGateway
import app.home.FragmentProviderRegistry
import app.navigation.AppRouter
import app.prefs.SharedPreferencesProvider
import app.registry.Resolver
import net.jalvivia.android.core.dependency.get
import app.tracker.EventTracker
import banner.newrooms.BannerNewRoomsState
import net.jalvivia.android.api.xl.services.MembersService
import remoteconfig.RemoteConfigProvider

/**
 * resources comes from the caller rather than from the Resolver.
 */
internal fun FragmentProviderRegistry.provideDateArea(injection: Resolver, resources: Resources) {
    register(DateAreaFragment::class.java) {
        val apiFactory = injection.get<ApiFactory>()
        val remoteConfig = injection.get<RemoteConfigProvider>()
        val router = injection.get<AppRouter>()
        val dateAreaService = apiFactory.create(DateSectionsApi::class.java)
        val executorFactory = injection.get<DispatcherProvider>()
        val appTracker = injection.get<EventTracker>()
        val eventsService = apiFactory.create(SocialEventApi::class.java)
        val brandResources = injection.get<BrandResources>()
        val accountGateway = injection.accountGateway()
        // Preferences are looked up inside the lambda, so SharedPreferencesProvider is resolved
        // only when BannerNewRoomsState calls it, not when the fragment is built.
        val bannerNewRoomsState = BannerNewRoomsState {
            injection.get<SharedPreferencesProvider>().getPreferences("banner_new_rooms_state_name")
        }
        val clock = injection.get<Clock>()
        val membersService = apiFactory.create(MembersService::class.java)
        // Arguments are positional: here bannerNewRoomsState precedes membersService, matching
        // DateAreaFragment's constructor, while DateAreaFragmentFactory takes them the other way
        // round.
        DateAreaFragment(
            remoteConfig,
            router,
            resources,
            dateAreaService,
            executorFactory,
            appTracker,
            eventsService,
            brandResources,
            accountGateway,
            bannerNewRoomsState,
            membersService,
            clock
        )
    }
}
