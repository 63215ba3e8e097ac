package net.jalvivia.android.main

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.snackbar.Snackbar
import abtesting.AndroidABResourceProvider
import api.XlServiceProvider
import app.R
import asyncjobs.AndroidAsync
import billing.BillingCheckerManager
import billing.BillingRepository
import evvanix.EvvaNixNotificationView
import app.evvanix.notification.EvvaNixNotificationViewModel
import app.evvanix.notification.EvvaNixNotificationViewModelFactory
import blinddateresult.EvvaNixResultBanner
import evvanix.notification.state.EvvaNixNotificationState
import blinddatestore.EvvaNixNotificationStateRepository
import d50.BottomBarAnimViewModel
import d50.BottomBarAnimViewModelFactory
import bottombar.BottomBarScrollState
import bottombar.BottomBarVisibility
import buildversion.AndroidBuildVersionResourceProvider
import cache.PersistentCache
import calls.CallsConfiguration
import calls.CallsController
import net.jalvivia.android.main.CallsViewModelFactory
import calls.FullscreenCallLayout
import callsdata.CallsRepository
import confiant.ConfiantInteractor
import confiant.ConfiantRepository
import consent.ConsentServices
import consentapi.ConsentApiInteractor
import consentapi.ConsentApiPresenter
import consentapi.ConsentApiRepository
import contextual.buildContextualSettings
import core.AppInitializer
import core.AppLinkNavigator
import core.AppOpenHandler
import core.AppSessionObserver
import core.DeepLinkHandler
import app.tracker.EventTracker
import core.ScreenState
import core.ScreenTrace
import core.StartupTasks
import core.trackScreenView
import counters.CounterStore
import crashlytics.AndroidCrashlytics
import dateevents.DateEventsService
import eventbus.AppEventBus
import eventbus.EventBus
import feedbacklayers.FeedbackLayersInteractor
import feedbacklayers.FeedbackLayersPreferencesRepository
import fragmentfactory.ServerSideAccessibilityFragmentMapper
import inboxgraph.inboxDestinations
import locator.ServiceLocator
import intents.IntentDispatcher
import judgeme.ContextualJudgeMeRepository
import launch.LaunchGuards
import launch.LaunchIntentHandler
import live.store.LiveObserverRegistry
import logging.Logger
import mutualmatchdialog.BelleVoDialogFragment
import bellevo.BelleVoViewModelFactory
import navgraph.activitiesDestinations
import navgraph.dateDestinations
import navgraph.discoverDestinations
import navgraph.favoritesDestinations
import navgraph.interactionsDestinations
import navgraph.invitationsDestinations
import navgraph.manageDestinations
import navgraph.socialEventsDestinations
import navgraph.supermessagesDestinations
import navgraph.visitsDestinations
import navoptions.applyDefaults
import net.jalvivia.android.api.xl.services.ProfileInfosService
import net.jalvivia.android.app.controllers.PictureModerationListener
import net.jalvivia.android.app.push.ElneTorStatusListener
import net.jalvivia.android.app.push.NotificationGroupCleaner
import net.jalvivia.android.app.screen.activities.base.BaseActivity
import net.jalvivia.android.bottomnavigationview.BottomNavigationFragment
import net.jalvivia.android.bottomnavigationview.TextBottomNavigationBar
import net.jalvivia.android.counters.store.CounterStoreEventBusObserver
import net.jalvivia.android.counters.store.LifecycleCounterStoreInvalidator
import net.jalvivia.android.feedback.layers.FeedbackLayersReceiver
import net.jalvivia.android.profile.bellevo.BelleVoState
import net.jalvivia.android.profile.bellevo.BelleVoViewModel
import net.jalvivia.android.verified.profile.push.BrameDorUpdateStatusListener
import net.jalvivia.android.websocket.api.VideoCallInvitation
import net.jalvivia.android.websocket.api.VideoCallMissed
import nightmode.AndroidNightModeResourceProvider
import notifications.NotificationHelper
import notificationtemplate.NotificationTemplateInteractor
import popup.PopupManager
import profilegraph.profileDestinations
import publicroom.PublicRoomController
import remoteconfig.RemoteConfig
import app.navigation.AppRouter
import scheduler.UiScheduler
import searchgraph.searchDestinations
import session.SessionHandler
import strings.AndroidStringResourceProvider
import threading.AppExecutors
import time.AndroidTimeProviderResourceProvider
import time.AndroidTimeZoneProviderResourceProvider
import ui.withAppStyle
import xlservices.EvvaNixService
import xlservices.CallsService
import xlservices.ConsentApiService
import xlservices.EdirectoryService
import xlservices.JudgeMeService
import xlservices.MembershipService
import xlservices.BelleVoService
import xlservices.OneTrustConsentApi
import xlservices.OneTrustDisplayApi
import xlservices.PurchasesService
import java.time.Clock

class MainActivity : BaseActivity(), BottomNavigationFragment.Listener {

    interface TabBarTags {
        companion object {
            const val DISCOVER_TAP_EVENT = "TabBarDiscover_tap"
            const val MESSAGING_TAP_EVENT = "TabBarMessaging_tap"
            const val INTERACTIONS_TAP_EVENT = "TabBarInteractions_tap"
            const val EVENT_TAP_EVENT = "TabBarEvent_tap"
            const val ME_TAP_EVENT = "TabBarMe_tap"
            const val BAR_TAG = "TABBAR"
        }
    }

    companion object {
        const val DISCOVER_ROUTE = "discover"
        const val BOTTOM_NAVIGATION_TAG = "bottom_navigation_bar"
    }


    private var sessionHandler: SessionHandler? = null
    private var feedbackReceiver: FeedbackLayersReceiver? = null
    private lateinit var tracker: EventTracker
    private lateinit var remoteConfig: RemoteConfig
    private lateinit var router: AppRouter
    private var eventBus: EventBus? = null
    private var deepLinkHandler: DeepLinkHandler? = null
    private var startupTasks: StartupTasks? = null
    private var callsController: CallsController? = null
    private var billingManager: BillingCheckerManager? = null

    private var needsNavSetup = true
    private val activeDestinationHandlers = HashMap<String, ScreenTrace>()
    private var screenState: ScreenState? = null
    private var observerRegistry: LiveObserverRegistry? = null
    private var publicRoomController: PublicRoomController? = null

    private val bottomBarBehavior by lazy { HideBottomViewOnScrollBehavior<FrameLayout>() }

    // view models
    private val bottomBarAnimViewModel by lazy {
        ViewModelProvider(this, BottomBarAnimViewModelFactory()).get(BottomBarAnimViewModel::class.java)
    }

    private val evvaNixNotificationViewModel by lazy {
        ViewModelProvider(
            this,
            EvvaNixNotificationViewModelFactory(
                ServiceLocator.get(XlServiceProvider::class.java).get(EvvaNixService::class.java),
                ServiceLocator.get(RemoteConfig::class.java),
                ServiceLocator.get(AppExecutors::class.java),
                ServiceLocator.get(Clock::class.java),
                EvvaNixNotificationStateRepository {
                    ServiceLocator.get(PersistentCache::class.java)
                        .getPreferences("blind_date_notification_state_name")
                },
                resources
            )
        ).get(EvvaNixNotificationViewModel::class.java)
    }

    private val navController by lazy {
        (supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController
    }

    /**
     * These are paths with a leading slash, compared against Uri.path in onNewIntent. The route
     * strings in selectTabForDestination have no leading slash.
     */
    private val mainRoutes by lazy {
        listOf(
            "/inbox/list",
            "/manage",
            "/interactions",
            "/date",
            "/activities/favorites/sent",
            "/inbox/invitations/received",
            "/inbox/supermessages/received"
        ) + (if (remoteConfig.section("feature-flip").getBoolean("date_area") == true) listOf("/social-events") else emptyList()) +
            (if (remoteConfig.section("feature-flip").getBoolean("mnm_visits") == true) emptyList() else listOf(
                "/activities/visits",
                "/activities/visits/received"
            )) +
            (if (remoteConfig.section("feature-flip").getBoolean("mnm_wlm") == true) emptyList() else listOf(
                "/activities/favorites/received"
            ))
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {

        // The fragment factory is installed before super.onCreate, because super.onCreate can
        // restore fragments and must already use this factory to build them.
        supportFragmentManager.X1(
            ServerSideAccessibilityFragmentMapper.buildFactory(this, ServiceLocator)
        )
        remoteConfig = ServiceLocator.get(RemoteConfig::class.java)
        val deviceConfig = ServiceLocator.get(RemoteConfig::class.java)

        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        // The launch intent is handled before the authentication and onboarding guards, so it is
        // processed even when a guard goes on to finish this activity.
        LaunchIntentHandler.handle(intent, ServiceLocator)

        LaunchGuards.checkAuthentication(this, ServiceLocator)
        LaunchGuards.checkOnboarding(this, ServiceLocator)

        // Either guard may finish the activity. Without this early return, the layout, the
        // receiver registration and the observers would all be set up on an activity that is
        // already closing.
        if (isFinishing) {
            return
        }
        setContentView(R.layout.activity_main)

        tracker = ServiceLocator.get(EventTracker::class.java)
        deepLinkHandler = ServiceLocator.get(DeepLinkHandler::class.java)
        startupTasks = ServiceLocator.get(StartupTasks::class.java)
        eventBus = ServiceLocator.get(AppEventBus::class.java)
        router = ServiceLocator.get(AppRouter::class.java)
        screenState = ServiceLocator.get(ScreenState::class.java)

        // session Handler
        val xlServiceProvider = ServiceLocator.get(XlServiceProvider::class.java)
        val profileInfosService = xlServiceProvider.get(ProfileInfosService::class.java)
        val edirectoryService = xlServiceProvider.get(EdirectoryService::class.java)
        val layerId: String? = intent.data?.getQueryParameter("layer")
        val executors = ServiceLocator.get(AppExecutors::class.java)
        val persistentCache = ServiceLocator.get(PersistentCache::class.java)
        val membershipRepository = xlServiceProvider.get(MembershipService::class.java)
        val oneTrustConsentApi = xlServiceProvider.get(OneTrustConsentApi::class.java)
        val oneTrustDisplayApi = xlServiceProvider.get(OneTrustDisplayApi::class.java)
        val dateEventsService = ServiceLocator.get(DateEventsService::class.java)
        val clock = ServiceLocator.get(Clock::class.java)
        val popupManager = PopupManager(
            router,
            executors,
            layerId,
            profileInfosService,
            deviceConfig,
            persistentCache,
            this,
            edirectoryService,
            membershipRepository,
            oneTrustConsentApi,
            oneTrustDisplayApi,
            dateEventsService,
            clock
        )
        val uiScheduler = ServiceLocator.get(UiScheduler::class.java)
        val consentServices = ConsentServices(
            uiScheduler,
            ServiceLocator.get(AppOpenHandler::class.java),
            ServiceLocator.get(ScreenState::class.java),
            ServiceLocator.get(AppInitializer::class.java),
            ServiceLocator.get(AppLinkNavigator::class.java),
            ServiceLocator.get(AppSessionObserver::class.java),
            ServiceLocator.get(StartupTasks::class.java),
            ServiceLocator.get(DeepLinkHandler::class.java)
        )
        consentServices.bind(lifecycle)

        val intentDispatcher = IntentDispatcher(this)
        val consentApiPresenter = ConsentApiPresenter(this, uiScheduler, intentDispatcher)
        ConsentApiInteractor(
            executors.background(),
            uiScheduler,
            consentApiPresenter,
            ConsentApiRepository(xlServiceProvider.get(ConsentApiService::class.java))
        ).start(this)

        ConfiantInteractor(
            executors.background(),
            uiScheduler,
            ConfiantRepository(xlServiceProvider.get(EdirectoryService::class.java))
        ).start(this)

        sessionHandler = SessionHandler(this, popupManager)

        // Billing SDK
        if (deviceConfig.section("feature-flip").getBoolean("google_play_billing") == true) {
            val billingController = BillingCheckerManager(
                BillingRepository(xlServiceProvider.get(PurchasesService::class.java))
            )
            billingController.start(
                this,
                { billingController.checkPurchases() },
                {},
                {}
            )
            billingManager = billingController
        }

        // Opening without any deep link counts as a discover link
        val isDiscoverLink = if (intent.data != null) {
            intent.data?.path?.contains(DISCOVER_ROUTE) == true
        } else {
            true
        }
        // isDiscoverLink must be computed before this call, because it is passed to the session
        // handler here.
        sessionHandler?.onCreate(savedInstanceState, isDiscoverLink)

        val feedbackLayersInteractor = FeedbackLayersInteractor(
            deviceConfig,
            FeedbackLayersPreferencesRepository {
                ServiceLocator.get(PersistentCache::class.java).getPreferences("feedback_layers_state")
            },
            ServiceLocator.get(Clock::class.java)
        )
        feedbackReceiver = FeedbackLayersReceiver(
            feedbackLayersInteractor,
            executors,
            supportFragmentManager
        )
        // This receiver is unregistered in onDestroy. That unregister is wrapped in a try block,
        // because onDestroy also runs after the early return above, when nothing was registered.
        registerReceiver(feedbackReceiver, IntentFilter("net.jalvivia.android.action.VIEW_FEEDBACK_POPUP"))

        // Bottom bar navigation setup
        navController.q(tabSyncListener)
        navController.q(trackingListener)
        navController.q(stopListener)

        // The graph's start destination is DISCOVER_ROUTE. The back-stack pops in
        // shouldNavigateDeepLink and in the onNewIntent error paths rely on that route being on
        // the stack.
        navController.graph = navController.createGraph(startDestination = DISCOVER_ROUTE) {
            discoverDestinations(deviceConfig, resources)
            searchDestinations(resources, deviceConfig)
            inboxDestinations(deviceConfig, resources)
            manageDestinations(resources)
            interactionsDestinations(deviceConfig, resources)
            activitiesDestinations(deviceConfig, resources)
            invitationsDestinations(deviceConfig, resources)
            supermessagesDestinations(resources)
            dateDestinations(resources)
            visitsDestinations(resources)
            favoritesDestinations(resources)
            socialEventsDestinations(resources)
            profileDestinations(deviceConfig, resources)
        }

        // mini call
        callsController = CallsController(
            tracker,
            router,
            resources,
            this,
            CallsConfiguration(),
            ServiceLocator.get(LiveObserverRegistry::class.java),
            {
                CallsViewModelFactory(
                    CallsRepository(xlServiceProvider.get(CallsService::class.java)),
                    executors
                )
            },
            { FullscreenCallLayout(this, findViewById<View>(R.id.callsContainer)) }
        )

        lifecycle.a(
            CounterStoreEventBusObserver(
                { ServiceLocator.get(CounterStore::class.java) },
                { ServiceLocator.get(AppEventBus::class.java) }
            )
        )

        lifecycle.a(
            LifecycleCounterStoreInvalidator {
                ServiceLocator.get(CounterStore::class.java)
            }
        )

        lifecycle.a(
            PictureModerationListener(
                applicationContext,
                applicationContext.resources,
                ServiceLocator.get(RemoteConfig::class.java),
                ServiceLocator.get(AppRouter::class.java),
                NotificationHelper(applicationContext),
                ServiceLocator.get(AppEventBus::class.java),
                executors,
                xlServiceProvider,
                ServiceLocator.get(NotificationTemplateInteractor::class.java)
            )
        )

        lifecycle.a(
            BrameDorUpdateStatusListener(
                applicationContext,
                applicationContext.resources,
                ServiceLocator.get(RemoteConfig::class.java),
                ServiceLocator.get(AppRouter::class.java),
                NotificationHelper(applicationContext),
                ServiceLocator.get(AppEventBus::class.java),
                executors,
                xlServiceProvider,
                ServiceLocator.get(NotificationTemplateInteractor::class.java)
            )
        )

        lifecycle.a(
            ElneTorStatusListener(
                applicationContext,
                applicationContext.resources,
                ServiceLocator.get(RemoteConfig::class.java),
                NotificationHelper(applicationContext),
                ServiceLocator.get(AppEventBus::class.java),
                executors,
                xlServiceProvider
            )
        )

        // mutual match
        val belleVoExecutors = ServiceLocator.get(AppExecutors::class.java)
        val belleVoProfileService =
            ServiceLocator.get(XlServiceProvider::class.java).get(ProfileInfosService::class.java)
        val belleVoEventBus = ServiceLocator.get(AppEventBus::class.java)
        val belleVoResources = resources
        val timeZoneProvider = AndroidTimeZoneProviderResourceProvider()
        val nightMode = AndroidNightModeResourceProvider()
        val buildVersion = AndroidBuildVersionResourceProvider()
        val crashlytics = AndroidCrashlytics()
        val async = AndroidAsync(resources)
        val timeProvider = AndroidTimeProviderResourceProvider()
        val ab = AndroidABResourceProvider(deviceConfig)
        val stringResources = AndroidStringResourceProvider(resources)
        val belleVoService =
            ServiceLocator.get(XlServiceProvider::class.java).get(BelleVoService::class.java)
        val contextualSettings = buildContextualSettings(ServiceLocator, resources)
        val judgeMeRepository = ContextualJudgeMeRepository(
            ServiceLocator.get(Clock::class.java),
            ServiceLocator.get(XlServiceProvider::class.java).get(JudgeMeService::class.java)
        )
        val belleVoCache = ServiceLocator.get(PersistentCache::class.java)
        val factory = BelleVoViewModelFactory(
            belleVoExecutors,
            belleVoProfileService,
            belleVoEventBus,
            belleVoResources,
            timeProvider,
            timeZoneProvider,
            crashlytics,
            async,
            nightMode,
            buildVersion,
            deviceConfig,
            ab,
            stringResources,
            belleVoService,
            contextualSettings,
            judgeMeRepository,
            belleVoCache
        )
        val belleVoViewModel = ViewModelProvider(this, factory).get(BelleVoViewModel::class.java)
        belleVoViewModel.belleVo.observe(this) { val belleVoInformation = it
            // The dialog is skipped while the activity is finishing, or when the fragment manager
            // check fails. The tag combines source and aboId, so each match gets its own distinct
            // dialog tag.
            if (!isFinishing && !supportFragmentManager.e1()) {
                when (belleVoInformation) {
                    is BelleVoState.Show ->
                        BelleVoDialogFragment
                            .newInstance(belleVoInformation.profile, belleVoInformation.aboId)
                            .show(supportFragmentManager, "BelleVo_${belleVoInformation.source}_${belleVoInformation.aboId}")
                    BelleVoState.None -> Unit
                }
            }
        }
        // start() is called after observe(), so the first emitted state already has an observer.
        belleVoViewModel.start(this)

        observerRegistry = ServiceLocator.get(LiveObserverRegistry::class.java)

        publishShortcuts(applicationContext)

        // Handle the notification intent
        if (savedInstanceState == null) {
            handleNotificationIntent(intent)
        }

        // Bottom bar visibility and scroll behavior
        bottomBarAnimViewModel.visibility.observe(this) { viewModelState ->
            when (viewModelState) {
                BottomBarVisibility.Visible -> showBottomBarView()
                BottomBarVisibility.Hidden -> hideBottomBarView()
                else -> {}
            }
        }
        bottomBarAnimViewModel.scrollState.observe(this) { viewModelState ->
            (findViewById<FrameLayout>(R.id.bottom_navigation_container)?.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                when (viewModelState) {
                    BottomBarScrollState.Disabled -> behavior = null
                    BottomBarScrollState.Enabled -> behavior = bottomBarBehavior
                }
            }
        }

        // Blind2Date
        evvaNixNotificationViewModel.notificationState.observe(this) {
            if (it is EvvaNixNotificationState.Display) {
                val notificationTypeDisplayed = it.notificationType
                tracker.trackEvent("Blind2Date", "Blind2Date_notification_display", notificationTypeDisplayed)

                (window?.decorView as? ViewGroup)?.let { rootView ->
                    EvvaNixNotificationView(rootView, it) {
                        tracker.trackEvent("Blind2Date", "Blind2Date_notification_tap", notificationTypeDisplayed)
                        startActivityForResult(
                            router.calendarNavigation.evvaNix(
                                it.aboId,
                                it.origin,
                            ),
                            1818
                        )
                    }.show()
                }
            }
        }
    }

    override fun onDestroy() {
        try {
            feedbackReceiver?.let {
                unregisterReceiver(it)
            }
        } catch (exception: Exception) {
            Logger.logException(exception)
        }
        billingManager?.onDestroy()
        super.onDestroy()
    }

    private fun getBottomBarView() =
        getBottomNavigationFragment()?.view as TextBottomNavigationBar?


    private fun getBottomNavigationFragment(): BottomNavigationFragment? =
        supportFragmentManager.findFragmentById(R.id.bottom_navigation_container) as BottomNavigationFragment?

    // Bottom navigation setup

    override fun setupBottomNavigation() {
        // needsNavSetup makes sure the tab listener is attached and the initial tab is synced only
        // once, however many times this override is called.
        if (needsNavSetup) {
            getBottomBarView()?.setOnNavigationTabChangeListener { tab ->
                evvaNixNotificationViewModel.isDateTabSelected = tab == 8
                navigateToTab(tab)
            }
            // The initial tab is synced to the current destination, because the destination
            // listener may have fired before the bottom bar view existed.
            navController.currentDestination?.let(::selectTabForDestination)
            needsNavSetup = false
        }
    }


    /**
     * This maps a route to a tab index. Routes with no tab, including those hidden by a feature
     * flip, tell the view model that the destination has no tab.
     */
    private fun selectTabForDestination(destination: NavDestination) {
        when (destination.route) {
            // Discover Tab
            "discover",
            "search" -> selectTab(0)


            // Inbox Tab

            "inbox/list" -> selectTab(2)


            // Interaction Tab

            "inbox/invitations/received",
            "activities/favorites/sent" -> selectMnmWlmTab()

            "activities/favorites/received" -> if (remoteConfig.section("feature-flip").getBoolean("mnm_wlm") == true) {
                bottomBarAnimViewModel.onDestinationWithoutTab()
            } else selectTab(7)

            "activities/visits",
            "activities/visits/received" -> if (remoteConfig.section("feature-flip").getBoolean("mnm_visits") == true) {
                bottomBarAnimViewModel.onDestinationWithoutTab()
            } else selectMnmWlmTab()

            "inbox/supermessages/received" -> if (remoteConfig.section("feature-flip").getBoolean("mnm_wlm") == true) {
                bottomBarAnimViewModel.onDestinationWithoutTab()
            } else selectTab(7)

            "interactions" -> selectMnmWlmTab()


            // Event Tab

            "social-events" -> {
                if (remoteConfig.section("feature-flip").getBoolean("date_area") == true) {
                    selectTab(8)
                } else {
                    bottomBarAnimViewModel.onDestinationWithoutTab()
                }
            }
            // Me Tab

            "manage" -> selectTab(3)

            // Date Tab

            "date" -> selectTab(8)

            else -> bottomBarAnimViewModel.onDestinationWithoutTab()
        }
    }

    /**
     * Interactions use tab 9 when mnm_wlm is on and tab 7 otherwise. navigateToTab treats 7 and 9
     * the same way.
     */
    private fun selectMnmWlmTab() {
        val tab = if (remoteConfig.section("feature-flip").getBoolean("mnm_wlm") == true)
            9 else 7
        selectTab(tab)
    }


    private fun handleNotificationIntent(intent: Intent?) {
        intent?.getStringExtra("notifications_group_name")?.let { name ->
            ServiceLocator.get(AppExecutors::class.java)
                .background().execute {
                    // The clearing runs on a background executor, off the main thread.
                    NotificationGroupCleaner.create(name, this).clear()
                }
        }
    }


    /**
     * The cast is unchecked, but it only follows an `is HideBottomViewOnScrollBehavior` test on
     * the same behavior.
     */
    @Suppress("UNCHECKED_CAST")
    private fun hideBottomBarView() {
        findViewById<FrameLayout>(R.id.bottom_navigation_container)?.let { bottomBarFragment ->
            (bottomBarFragment.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                // When a scroll behavior is attached, the bar is hidden through that behavior.
                // When no behavior is attached, the fragment itself is hidden with a transaction.
                when (behavior) {
                    is HideBottomViewOnScrollBehavior<*> ->
                        (behavior as HideBottomViewOnScrollBehavior<FrameLayout>).T(bottomBarFragment)
                    null -> hideBottomBarFragment()
                }
            }
        }
    }


    private fun hideBottomBarFragment() {
        supportFragmentManager
            .beginTransaction()
            .P(getBottomNavigationFragment() as Fragment)
            .setCustomAnimations(
                R.anim.bottom_bar_enter,
                R.anim.bottom_bar_exit, R.anim.bottom_bar_enter, R.anim.bottom_bar_exit
            )
            .m()
    }


    private fun handleDeepLink() {
        intent?.data?.let {
            deepLinkHandler?.handleDeeplink(it, applicationContext)
        }
    }

    // Tab indexes: 0 feed, 2 messages, 3 me, 7 and 9 interactions, 8 date area
    private fun navigateToTab(tab: Int) {
        when (tab) {
            0 -> {
                tracker.trackEvent("Navigation", "Tab_Tap", "Feed (1)")
                val intent = router.mainNavigation.home()
                startActivity(intent)
            }
            8 -> {
                tracker.trackEvent("Navigation", "Tab_Tap", "DateArea")
                startActivity(router.calendarNavigation.home())
            }
            7, 9 -> {
                tracker.trackEvent("Navigation", "Tab_Tap", "Interactions (2)")
                val intent = router.chatNavigation.home()
                startActivity(intent)
            }
            2 -> {
                tracker.trackEvent("Navigation", "Tab_Tap", "Messages (4)")
                startActivity(router.photoNavigation.home())
            }
            3 -> {
                tracker.trackEvent("Navigation", "Tab_Tap", "Me (5)")
                startActivity(router.preferencesNavigation.meUniverse())
            }
            else -> Unit
        }
    }


    /**
     * Dynamic shortcuts need API 25 (N_MR1). Below that, nothing is published.
     */
    private fun publishShortcuts(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = getSystemService(ShortcutManager::class.java)
            val discoverShortcut = ShortcutInfo.Builder(context, "shortcutDiscover")
                .setShortLabel(getString(R.string.shortcut_discover))
                .setLongLabel(getString(R.string.shortcut_discover))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_discover))
                .setIntent(router.mainNavigation.home())
                .build()
            val searchShortcut = ShortcutInfo.Builder(context, "shortcutSearch")
                .setShortLabel(getString(R.string.shortcut_search))
                .setLongLabel(getString(R.string.shortcut_search))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_search))
                .setIntent(router.searchNavigation.home())
                .build()
            val inboxShortcut = ShortcutInfo.Builder(context, "shortcutInbox")
                .setShortLabel(getString(R.string.shortcut_inbox))
                .setLongLabel(getString(R.string.shortcut_inbox))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_inbox))
                .setIntent(router.photoNavigation.home())
                .build()
            val meShortcut = ShortcutInfo.Builder(context, "shortcutMe")
                .setShortLabel(getString(R.string.shortcut_me))
                .setLongLabel(getString(R.string.shortcut_me))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_me))
                .setIntent(router.preferencesNavigation.meUniverse())
                .build()
            // setDynamicShortcuts replaces the whole set that was published before.
            shortcutManager?.setDynamicShortcuts(listOf(meShortcut, inboxShortcut, searchShortcut, discoverShortcut))
        }
    }

    // Navigation

    private fun shouldNavigateDeepLink(deepLink: Uri): Boolean {
        // A discover deep link is navigated to only when discover is not already on the back
        // stack. If it is, popBackStack returns to it, and no new copy is pushed.
        return deepLink.path?.contains(DISCOVER_ROUTE) != true || !navController.popBackStack(DISCOVER_ROUTE, false)
    }

    private val trackingListener = OnDestinationChangedListener { _, destination, _ ->
        tracker.trackScreenView(destination.route)
    }

    /**
     * A route's ScreenTrace is stopped and removed once that route becomes the destination, so
     * each trace is stopped at most once.
     */
    private val stopListener = OnDestinationChangedListener { _, destination, _ ->
        destination.route?.let { route ->
            activeDestinationHandlers[route]?.stop()
            activeDestinationHandlers.remove(route)
        }
    }

    private val tabSyncListener = OnDestinationChangedListener { _, destination, _ ->
        selectTabForDestination(destination)
    }

    /**
     * The tab is set only when it changes. This avoids resetting the current selection, which
     * could fire the tab change listener again.
     */
    private fun selectTab(tab: Int) {
        bottomBarAnimViewModel.onTabDestination()
        if (getBottomBarView()?.selectedTab != tab) {
            getBottomBarView()?.selectedTab = tab
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1717 covers results from the public room flows. Every handled result first
        // reopens the room from the returned extras.
        if (requestCode == 1717) {
            when (resultCode) {
                233 -> openPublicRoomFromIntent(data)
                235 -> {
                    openPublicRoomFromIntent(data)
                    data?.getStringExtra("ABO_ID_ARG_KEY")?.let { aboId ->
                        val anniversaryPageLauncher = router.displayNavigation
                        startActivity(
                            anniversaryPageLauncher.open(
                                aboId,
                                "LIVEROOM_BACKGROUND",
                                xTracking = "LIVEROOM"
                            )
                        )
                    }
                }
                236 -> {
                    openPublicRoomFromIntent(data)
                    data?.getStringExtra("ABO_ID_ARG_KEY")?.let { aboId ->
                        val chatPageLauncher = router.photoNavigation
                        startActivity(
                            chatPageLauncher.conversation(
                                aboId,
                                "LIVEROOM_BACKGROUND"
                            )
                        )
                    }
                }
                237 -> {
                    openPublicRoomFromIntent(data)
                    val editProfilePageLauncher = router.preferencesNavigation
                    startActivity(editProfilePageLauncher.open())
                }
            }
        } else if (requestCode == 1818) {
            if (resultCode == 238) {
                (window?.decorView as? ViewGroup)?.let { rootView ->
                    EvvaNixResultBanner(
                        tracker,
                        rootView,
                    ).show()
                }
            }
        } else if (requestCode == 9095) {
            if (resultCode == 401) {
                val rootView = findViewById<View>(R.id.snackbar_anchor)
                rootView?.let {
                    Snackbar
                        .make(it, R.string.unauthorized_error, Snackbar.LENGTH_SHORT)
                        .withAppStyle()
                        .m0()
                }
            }
        } else if (requestCode == 91291) {
            if (resultCode == 412) {
                findViewById<View>(android.R.id.content)?.let {
                    Snackbar
                        .make(it, R.string.general_error, Snackbar.LENGTH_LONG)
                        .withAppStyle()
                        .m0()
                }
            }
        } else {
            // Only request codes that are not handled above reach the superclass.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        LaunchIntentHandler.handle(intent, ServiceLocator)

        if (!isFinishing) {
            try {
                intent.data?.let { deepLink ->
                    if (shouldNavigateDeepLink(deepLink))
                        navController.navigate(deepLink, navOptions {
                            // For a main route, the stack is popped back to discover, which is
                            // itself kept. This stops tab pages from stacking on top of each
                            // other.
                            if (deepLink.path?.let { it in mainRoutes } == true) {
                                popUpTo(DISCOVER_ROUTE) { a = false }
                            }
                            applyDefaults()
                        })
                } ?: run {
                    navController.handleDeepLink(intent)
                }
            } catch (e: IllegalArgumentException) {
                Logger.logError("Couldn't Navigate to deeplink", e)
                navController.popBackStack(DISCOVER_ROUTE, false)
                selectTab(0)
            } catch (e: IllegalStateException) {
                Logger.logError("Couldn't handle DeepLink", e)
                navController.popBackStack(DISCOVER_ROUTE, false)
                selectTab(0)
            }
            handleNotificationIntent(intent)
        }
        // setIntent runs even while finishing, so later reads of the intent, such as
        // handleDeepLink after a restore, see the newest intent.
        setIntent(intent)
    }

    override fun onPause() {
        publicRoomController?.saveStateAndPause()
        super.onPause()
    }

    /**
     * Startup tasks resume and the deep link is replayed only when the activity is rebuilt from
     * saved state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        resumeStartupTasks()
        handleDeepLink()
    }

    override fun onResume() {
        super.onResume()
        publicRoomController?.resume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        sessionHandler?.onSaveInstanceState(outState)
    }

    /**
     * The call listeners are registered here and unregistered in onStop, so they receive events
     * only while the activity is started.
     */
    override fun onStart() {
        super.onStart()
        billingManager?.checkPurchases()
        sessionHandler?.onStart()
        eventBus?.let { bus ->
            callsController?.let { callsController ->
                bus.register(
                    VideoCallInvitation::class.java,
                    callsController.invitationListener
                )
                bus.register(
                    VideoCallMissed::class.java,
                    callsController.missedCallListener
                )
            }
        }

        // React to close public room
        observerRegistry?.addObserver(roomUpdateAction)
        evvaNixNotificationViewModel.refresh()
    }

    override fun onStop() {
        sessionHandler?.onStop()
        eventBus?.let { bus ->
            callsController?.let { callsController ->
                bus.unregister(
                    VideoCallInvitation::class.java,
                    callsController.invitationListener
                )
                bus.unregister(
                    VideoCallMissed::class.java,
                    callsController.missedCallListener
                )
            }
        }
        observerRegistry?.removeObserver(roomUpdateAction)
        // The controller is dropped on stop, so onResume after a stop resumes nothing until a room
        // is opened again.
        publicRoomController = null
        super.onStop()
    }

    /**
     * The registry calls this observer when rooms update. A showing room is dismissed and stopped.
     */
    private val roomUpdateAction: () -> Unit = {
        if (publicRoomController?.isShowing == true) {
            publicRoomController?.dismissAndStop()
        }
    }

    // Utils

    private fun resumeStartupTasks() {
        startupTasks?.resume()
    }


    @Suppress("UNCHECKED_CAST")
    private fun showBottomBarView() {
        findViewById<FrameLayout>(R.id.bottom_navigation_container)?.let { bottomBarFragment ->
            (bottomBarFragment.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                when (behavior) {
                    is HideBottomViewOnScrollBehavior<*> ->
                        (behavior as HideBottomViewOnScrollBehavior<FrameLayout>).R(bottomBarFragment)
                    null -> showBottomBarFragment()
                }
            }
        }
    }

    private fun showBottomBarFragment() {
        val bottomBarFragmentRoot = findViewById<FrameLayout>(R.id.bottom_navigation_container)
        bottomBarFragmentRoot?.let {
            // translationY is reset first, because the scroll behavior may have left the container
            // translated off screen.
            it.translationY = 0F
        }
        supportFragmentManager
            .beginTransaction()
            .u(getBottomNavigationFragment() as Fragment)
            .setCustomAnimations(
                R.anim.bottom_bar_enter,
                R.anim.bottom_bar_exit, R.anim.bottom_bar_enter, R.anim.bottom_bar_exit
            )
            .m()
    }


    private fun openPublicRoomFromIntent(data: Intent?) {
        val roomId = data?.getStringExtra("PUBLIC_ROOM_ID_ARG_KEY")
        val roomTitle = data?.getStringExtra("ROOM_TITLE_ARG_KEY")
        // A room is shown only when both the ID and the title extras are present. Otherwise any
        // current controller is left as it is.
        if (roomId != null && roomTitle != null) {
            publicRoomController = PublicRoomController(this, roomTitle, roomId)
            findViewById<View>(android.R.id.content)?.let {
                publicRoomController?.showAt(it)
            }
        }
    }
}
