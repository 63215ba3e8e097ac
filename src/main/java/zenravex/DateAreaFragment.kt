/*
 * Shows the date area screen: a header plus, when the remote "social_events" flag is on, a two-tab
 * bar whose selection swaps the child in dateAreaContainer between DateAreaLiveFragment and
 * EventListFragment. A deep-link Intent stored in the arguments can open the events tab directly.
 * Children are built by DateAreaFragmentFactory, installed in onCreate. Pull-to-refresh is
 * forwarded to whichever child is current.
 */
package zenravex

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import java.time.Clock
import api.endpoints.DateSectionsApi
import api.endpoints.SocialEventApi
import account.AccountGateway
import app.brand.BrandResources
import app.coroutines.DispatcherProvider
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import app.tracker.EventTracker
import banner.newrooms.BannerNewRoomsState
import eventlist.EventListFragment
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.date.area.home.databinding.FragmentDateAreaBinding
import net.jalvivia.android.date.area.live.DateAreaLiveFragment
import remoteconfig.RemoteConfigProvider

/**
 * Most constructor dependencies are only forwarded to the child factory; the fragment itself uses
 * remoteConfig for the tab flag and appTracker for tracking.
 */
internal class DateAreaFragment(
    private val remoteConfig: RemoteConfigProvider,
    private val router: AppRouter,
    private val resources: Resources,
    private val dateAreaService: DateSectionsApi,
    private val executorFactory: DispatcherProvider,
    private val appTracker: EventTracker,
    private val eventsService: SocialEventApi,
    private val brandResources: BrandResources,
    private val accountGateway: AccountGateway,
    private val bannerNewRoomsState: BannerNewRoomsState,
    private val membersService: MembersService,
    private val clock: Clock
) : HashBindingFragment<FragmentDateAreaBinding>(
    bindingInflater = FragmentDateAreaBinding::inflate
), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Delegates to the child currently in dateAreaContainer if it implements OnRefreshListener,
     * then clears the spinner at once, so the indicator never waits for the child's reload to
     * finish.
     */
    override fun onRefresh() {
        val currentFragment = childFragmentManager.findFragmentById(R.id.dateAreaContainer)
        if (currentFragment is SwipeRefreshLayout.OnRefreshListener) {
            currentFragment.onRefresh()
        }
        binding.swipeRefresh.isRefreshing = false
    }

    private var tabListener: OnTabSelectedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be set before super.onCreate, because that call restores saved child fragments and
        // would otherwise create them with the default factory rather than with these
        // dependencies.
        childFragmentManager.fragmentFactory = DateAreaFragmentFactory(
            appTracker,
            router,
            remoteConfig,
            resources,
            dateAreaService,
            executorFactory,
            eventsService,
            brandResources,
            accountGateway,
            membersService,
            bannerNewRoomsState,
            clock
        )
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        val tabLayout = tabListener
        // Detaches the listener only while the binding still exists; when tabs were never set up
        // (flag off, field null) nothing is removed.
        if (tabLayout != null && !isBindingNull()) {
            binding.tabLayout.removeOnTabSelectedListener(tabLayout)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        binding.swipeRefresh.setOnRefreshListener(this)
    }

    internal fun isZalviZaEnabled(): Boolean {
        // Only an explicit true enables the tabs; false, or a null result if the config can return
        // one, leaves the plain header.
        return remoteConfig.getNamespace("feature-flip").getBoolean("social_events") == true
    }

    private fun setupTabs() {
        if (isZalviZaEnabled()) {
            initHeaderWithTabs()
        } else {
            showHeaderWithoutTabs()
        }
    }

    private fun initHeaderWithTabs() {
        val canShowEventTab = hasZalviZaArgument()
        val tabListener = object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                openTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        }
        // The listener is attached after selectTab below, so selecting the events tab here does
        // not run openTab.
        binding.tabLayout.run {
            isVisible = true
            // Preselects the events tab when the deep link asks for it or the container already
            // holds the events list, for example after restoration, so the highlighted tab matches
            // the content.
            if (canShowEventTab || childFragmentManager.findFragmentById(R.id.dateAreaContainer) is EventListFragment) {
                selectTab(getTabAt(TAB_EVENTS))
            }
        }
        binding.tabLayout.addOnTabSelectedListener(tabListener)
        this.tabListener = tabListener
        // Replaces the container explicitly; skipped when the events list is already shown, so
        // restored content stays the same.
        if (canShowEventTab && childFragmentManager.findFragmentById(R.id.dateAreaContainer) !is EventListFragment) {
            childFragmentManager.beginTransaction().apply {
                val args = EventListFragment.createArguments(true, R.string.date_area_events_title, R.string.date_area_events_subtitle)
                replace(R.id.dateAreaContainer, EventListFragment::class.java, args, null)
                commit()
            }
        }
        binding.dateAreaHeader.isVisible = true
        // Both display events are reported every time the tabbed header is set up, that is on each
        // view creation with the flag on.
        trackTabDisplay()
    }

    private fun showHeaderWithoutTabs() {
        binding.dateAreaHeader.isVisible = true
        binding.tabLayout.visibility = View.GONE
    }

    private fun showEventsTab() {
        appTracker.reportEvent(
            DateAreaTracking.DateAreaCategory.CATEGORY,
            DateAreaTracking.DateAreaEvent.TAP,
            DateAreaTracking.DateAreaLabel.EVENTS
        )
        // Uses the same arguments as the deep-link path in initHeaderWithTabs. Replacing by class
        // lets the child manager's factory build the fragment; nothing is added to the back stack,
        // so back does not return to the previous tab.
        childFragmentManager.beginTransaction().apply {
            val args = EventListFragment.createArguments(true, R.string.date_area_events_title, R.string.date_area_events_subtitle)
            replace(R.id.dateAreaContainer, EventListFragment::class.java, args, null)
            commit()
        }
    }

    private fun showOnlineTab() {
        appTracker.reportEvent(
            DateAreaTracking.DateAreaCategory.CATEGORY,
            DateAreaTracking.DateAreaEvent.TAP,
            DateAreaTracking.DateAreaLabel.ONLINE
        )
        childFragmentManager.beginTransaction().apply {
            replace(R.id.dateAreaContainer, DateAreaLiveFragment::class.java, null, null)
            commit()
        }
    }

    /**
     * Ignores a position whose content is already shown, so no tap is tracked and the child is not
     * recreated; selecting position 1 while EventListFragment is current does nothing. Other
     * positions are ignored too.
     */
    private fun openTab(position: Int) {
        if (position == TAB_ONLINE && childFragmentManager.findFragmentById(R.id.dateAreaContainer) !is DateAreaLiveFragment) {
            showOnlineTab()
        } else if (position == TAB_EVENTS && childFragmentManager.findFragmentById(R.id.dateAreaContainer) !is EventListFragment) {
            showEventsTab()
        }
    }

    /**
     * Takes the first key in the arguments bundle, reads its value as an Intent and compares the
     * Intent's data path with SOCIAL_EVENTS_PATH. A path of "/social-events" gives true; "/live",
     * no data or no arguments give false.
     */
    private fun hasZalviZaArgument(): Boolean {
        var path: String? = null
        arguments?.let {
            val deepLinkKey = arguments?.keySet()?.firstOrNull()
            deepLinkKey?.let {
                val intent = arguments?.get(deepLinkKey) as Intent
                path = intent.data?.path
            }
        }
        return path == SOCIAL_EVENTS_PATH
    }

    private fun trackTabDisplay() {
        appTracker.reportEvent(
            DateAreaTracking.DateAreaCategory.CATEGORY,
            DateAreaTracking.DateAreaEvent.DISPLAY,
            DateAreaTracking.DateAreaLabel.ONLINE
        )
        appTracker.reportEvent(
            DateAreaTracking.DateAreaCategory.CATEGORY,
            DateAreaTracking.DateAreaEvent.DISPLAY,
            DateAreaTracking.DateAreaLabel.EVENTS
        )
    }

    companion object {
        const val TAB_ONLINE = 0
        const val TAB_EVENTS = 1
        const val SOCIAL_EVENTS_PATH = "/social-events"
    }
}
