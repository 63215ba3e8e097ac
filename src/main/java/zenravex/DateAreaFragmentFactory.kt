/*
 * Builds the date area's two child fragments with constructor-injected dependencies when a
 * FragmentManager asks for them by class name, and leaves every other class to the default
 * FragmentFactory. Each request creates a new instance. The view-model factories are handed over
 * as lambdas, so each is created only when the child fragment invokes it.
 */
package zenravex

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import java.time.Clock
import api.endpoints.DateSectionsApi
import api.endpoints.SocialEventApi
import account.AccountGateway
import app.brand.BrandResources
import app.coroutines.DispatcherProvider
import app.navigation.AppRouter
import app.tracker.EventTracker
import banner.newrooms.BannerNewRoomsState
import datearea.DateAreaLiveViewModelFactory
import eventlist.EventListModule
import eventlist.EventListFragment
import eventlist.EventListViewModelFactory
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.date.area.live.DateAreaLiveFragment
import remoteconfig.RemoteConfigProvider

internal class DateAreaFragmentFactory(
    private val appTracker: EventTracker,
    private val router: AppRouter,
    private val remoteConfig: RemoteConfigProvider,
    private val resources: Resources,
    private val dateAreaService: DateSectionsApi,
    private val executorFactory: DispatcherProvider,
    private val eventsService: SocialEventApi,
    private val brandResources: BrandResources,
    private val accountGateway: AccountGateway,
    private val membersService: MembersService,
    private val bannerNewRoomsState: BannerNewRoomsState,
    private val clock: Clock
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        when (loadFragmentClass(classLoader, className).kotlin) {
            DateAreaLiveFragment::class -> createLiveFragment()
            EventListFragment::class -> createEventsFragment()
            else -> super.instantiate(classLoader, className)
        }

    private fun createLiveFragment(): DateAreaLiveFragment =
        DateAreaLiveFragment(
            appTracker,
            router,
            remoteConfig,
            bannerNewRoomsState,
            clock
        ) {
            // DateAreaLiveFragment receives clock and remoteConfig directly and again through this
            // view-model factory.
            DateAreaLiveViewModelFactory(
                resources,
                dateAreaService,
                executorFactory,
                accountGateway,
                remoteConfig,
                clock
            )
        }

    private fun createEventsFragment(): EventListFragment =
        EventListFragment(
            router,
            appTracker
        ) {
            // The event list's data dependencies are grouped into an EventListModule; only the
            // dispatcher provider is passed to the view-model factory separately.
            EventListViewModelFactory(
                executorFactory,
                EventListModule(
                    resources,
                    brandResources,
                    eventsService,
                    accountGateway,
                    membersService,
                    remoteConfig
                )
            )
        }
}
