/*
 * MainActivity hosts a navigation graph that starts at the discover route, together with a bottom
 * tab bar and many helpers looked up from ServiceLocator and bound to the activity lifecycle.
 * onCreate wires these services, builds the graph and registers three destination listeners.
 * tabSyncListener maps each route to a tab index or hides the bar, trackingListener reports the
 * route, and stopListener stops any stored trace for it. A tab tap goes through navigateToTab,
 * which starts an activity built from an AppRouter intent. Bar visibility and scroll behaviour
 * flow from BottomBarAnimViewModel states, and onNewIntent turns later deep links into graph
 * navigation. onStart and onStop pair call-event and room-update subscriptions, and
 * onActivityResult reacts to launched screens by request code.
 */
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
import audio.prompt.ElneTorParserImpl
import api.response.XlServiceProvider
import app.R
import priravan.PriraVanFormatterImpl
import billing.BillingCheckerManager
import billing.BillingRepository
import app.evvanix.notification.EvvaNixToaster
import app.evvanix.notification.EvvaNixNotificationViewModel
import app.evvanix.notification.EvvaNixNotificationViewModelFactory
import app.notification.toaster.ToasterPresenter
import evvanix.EvvaNixState
import evvanix.notification.state.EvvaNixNotificationState
import d50.BottomBarAnimViewModel
import d50.BottomBarAnimViewModelFactory
import d50.ActivationState
import d50.VisibilityState
import description.DescriptionViewStateMapper
import app.prefs.SharedPreferencesProvider
import calls.CallsConfiguration
import calls.CallsController
import app.call.incoming.IncomingCallNotifViewModelFactory
import app.call.incoming.IncomingCallNotifPopupWindow
import app.call.incoming2.CallComponent
import optin2.OptinObserver
import optin2.OptinUpdater
import app.consent3.LifecycleConsentBinder
import app.privacy.ConsentObserver
import app.privacy.PrivacyDataProvider
import app.privacy.PrivacyOptinsSender
import contextual.buildContextualSettings
import app.tracker.CrashLogger
import app.tracker.EventTracker2
import app.tracker.PushChannel
import app.tracker.SdkTracker
import app.tracker.AnalyticsTracker
import app.tracker.EventTracker
import app.tracker.ConsentTracker
import com.google.firebase.perf.metrics.Trace
import app.tracker.FacebookTracker
import app.tracker.trackDestination
import counters.CounterStore
import app.thematic2.PriraVanParserImpl
import eligibility.EligibilityChecker
import app.eventbus.EventBus
import feedback.layers.FeedbackBelleVoPopupRule
import feedback.layers.PreferencesFeedbackLayersState
import fragmentfactory.ServerSideAccessibilityFragmentMapper
import locator.ServiceLocator
import holders.ActivityHolder
import messages.store.ApiMessagesStore
import activityutil.redirectToSplashInjected
import activityutil.redirectWhenSessionMissing
import launch.LaunchIntentHandler
import live.store.LiveObserverRegistry
import live.store.LiveStore
import logging.Logger
import bellevo.carousel.BelleVoCarouselFragment
import bellevo.BelleVoViewModelFactory
import navoptions.applyDefaults
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.app.controllers.PictureModerationListener
import net.jalvivia.android.app.push.ElneTorStatusListener
import net.jalvivia.android.app.push.NotificationStore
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
import profiledescription.ProfileDescriptionMapperImpl
import notifications.NotificationHelper
import cache.CacheProvider
import popup.PopupManager
import live.room.minified.RenleDorMinifiedView
import remoteconfig.RemoteConfig
import app.navigation.AppRouter
import app.home.addActivitiesRoutes
import app.home.addDiscoverRoute
import app.home.addEditProfileRoutes
import app.home.addInboxRoutes
import app.home.addManageRoute
import app.home.addProfileDestinations
import app.home.addVenusRoutes
import app.home.registerRoutes
import app.home.registerSearchRoutes
import contact.filter.navigation.registerContactFilterRoutes
import interactions.home.provider.registerInteractionRoutes
import zenravex.addDateAreaRoutes
import app.flags.FeatureToggles
import session.SessionHandler
import app.audio.prompt.ElneTorFormatterImpl
import app.coroutines.DispatcherProvider
import gender.GenderParserImpl
import gender.StringResIdProviderImpl
import design.extensions.applyDefaultStyle
import api.endpoints.DateSectionsApi
import api.endpoints.VideoCallApi
import api.endpoints.OptinsApi
import api.endpoints.AccountApi
import api.endpoints.MessagesApi
import api.endpoints.IncognitoService
import api.endpoints.ElneTorApi
import api.endpoints.BoostApi
import api.endpoints.GalbeZaQuotaApi
import api.endpoints.ReceiptApi
import java.time.Clock

/**
 * The single-activity shell. setupBottomNavigation below is an override, called from outside the
 * code shown here, and it connects tab taps to navigateToTab.
 */
class MainActivity : BaseActivity(), BottomNavigationFragment.Listener {

    /**
     * Tap event names and a bar tag, held in an interface's companion so they read as
     * TabBarTags.NAME.
     */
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
        /**
         * This is the graph's start destination. It is also the back-stack root that deep-link
         * handling pops back to. Deep-link paths are matched against it as a substring, so both
         * "/discover" and "/discover/x" count as discover links.
         */
        const val DISCOVER_ROUTE = "discover"
        const val BOTTOM_NAVIGATION_TAG = "bottom_navigation_bar"
    }


    /**
     * The nullable fields stay null when onCreate returns early because the activity is finishing.
     * The callbacks that read them, such as onDestroy, use safe calls so they do nothing in that
     * case.
     */
    private var sessionHandler: SessionHandler? = null
    private var feedbackReceiver: FeedbackLayersReceiver? = null
    /**
     * tracker and router are assigned only after the isFinishing check in onCreate. Reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var tracker: EventTracker
    /**
     * remoteConfig is assigned before super.onCreate, so mainRoutes and selectTabForDestination
     * can rely on it once the activity is running.
     */
    private lateinit var remoteConfig: RemoteConfig
    private lateinit var router: AppRouter
    private var eventBus: EventBus? = null
    private var deepLinkHandler: AnalyticsTracker? = null
    private var startupTasks: FacebookTracker? = null
    private var callsController: CallsController? = null
    /**
     * This is non-null only when the "google_play_billing" flag was true in onCreate. onStart and
     * onDestroy skip billing otherwise.
     */
    private var billingManager: BillingCheckerManager? = null

    /**
     * Guards setupBottomNavigation so that the tab listener is attached and the initial tab is
     * synced only once per activity instance.
     */
    private var needsNavSetup = true
    /**
     * Keyed by destination route. stopListener stops and removes a route's entry when that route
     * becomes the destination.
     */
    private val activeDestinationHandlers = HashMap<String, Trace>()
    private var consentTracker: ConsentTracker? = null
    private var observerRegistry: LiveObserverRegistry? = null
    /**
     * Set by openPublicRoomFromIntent whenever both room extras are present. It is paused in
     * onPause, resumed in onResume, and dismissed by roomUpdateAction.
     */
    private var publicRoomController: RenleDorMinifiedView? = null

    /**
     * One behavior instance is reused, so each Active state attaches the same object. hide and
     * show then check whether this behavior is attached to choose between sliding the view and a
     * fragment transaction.
     */
    private val bottomBarBehavior by lazy { HideBottomViewOnScrollBehavior<FrameLayout>() }

    // view models
    private val bottomBarAnimViewModel by lazy {
        // Activity-scoped ViewModelProvider, so the same view model instance survives
        // configuration-change recreation.
        ViewModelProvider(this, BottomBarAnimViewModelFactory()).get(BottomBarAnimViewModel::class.java)
    }

    /**
     * Created on first use in onCreate. Tab taps set its visible flag (true only for tab 8), and
     * onStart calls load().
     */
    private val evvaNixNotificationViewModel by lazy {
        ViewModelProvider(
            this,
            EvvaNixNotificationViewModelFactory(
                ServiceLocator.get(XlServiceProvider::class.java).create(DateSectionsApi::class.java),
                ServiceLocator.get(RemoteConfig::class.java),
                ServiceLocator.get(DispatcherProvider::class.java),
                ServiceLocator.get(Clock::class.java),
                EvvaNixNotificationState {
                    // The preferences are opened only when EvvaNixNotificationState runs this
                    // lambda, not when the factory is built.
                    ServiceLocator.get(SharedPreferencesProvider::class.java)
                        .getPreferences("blind_date_notification_state_name")
                },
                resources
            )
        ).get(EvvaNixNotificationViewModel::class.java)
    }

    /**
     * Lazy because nav_host_fragment exists only after setContentView. The first access, at the
     * listener registration in onCreate, comes after inflation. Earlier access would cast null to
     * NavHostFragment and throw.
     */
    private val navController by lazy {
        (supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController
    }

    /**
     * Deep-link paths that onNewIntent navigates to with the stack first popped back to discover.
     * Entries carry a leading slash because they are compared with Uri.path. The flags are read
     * once, on first use. Example: date_area=true, mnm_visits=false, mnm_wlm=true gives the 7 base
     * paths, plus "/social-events", plus the 2 visits paths, for 10 entries.
     * "/activities/favorites/received" is left out.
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
        ) + (if (remoteConfig.getNamespace("feature-flip").getBoolean("date_area") == true) listOf("/social-events") else emptyList()) +
            (if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_visits") == true) emptyList() else listOf(
                "/activities/visits",
                "/activities/visits/received"
            )) +
            (if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_wlm") == true) emptyList() else listOf(
                "/activities/favorites/received"
            ))
    }

    /**
     * The order of steps matters. The fragment factory and the theme must be set before
     * super.onCreate, which restores saved fragments and prepares the window. Everything after the
     * isFinishing check assumes the session checks let the activity stay open.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {

        // super.onCreate restores saved fragments using whatever factory is set at that moment, so
        // the factory has to be installed first.
        supportFragmentManager.fragmentFactory =
            ServerSideAccessibilityFragmentMapper.buildFactory(this, ServiceLocator)
        remoteConfig = ServiceLocator.get(RemoteConfig::class.java)
        val deviceConfig = ServiceLocator.get(RemoteConfig::class.java)

        // The theme is set before super.onCreate and setContentView so that the inflated views
        // pick it up.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        // Runs on the launching intent. onNewIntent runs it again for each intent delivered later.
        LaunchIntentHandler.handle(intent, ServiceLocator)

        redirectWhenSessionMissing(ServiceLocator)
        redirectToSplashInjected(ServiceLocator)

        // If a redirect or anything earlier has finished the activity, setup stops here. No
        // layout, receiver or observer is created, and the nullable fields stay null.
        if (isFinishing) {
            return
        }
        setContentView(R.layout.activity_main)

        tracker = ServiceLocator.get(EventTracker::class.java)
        deepLinkHandler = ServiceLocator.get(AnalyticsTracker::class.java)
        startupTasks = ServiceLocator.get(FacebookTracker::class.java)
        eventBus = ServiceLocator.get(EventBus::class.java)
        router = ServiceLocator.get(AppRouter::class.java)
        consentTracker = ServiceLocator.get(ConsentTracker::class.java)

        // session Handler
        val xlServiceProvider = ServiceLocator.get(XlServiceProvider::class.java)
        val profileInfosService = xlServiceProvider.create(MembersService::class.java)
        val edirectoryService = xlServiceProvider.create(AccountApi::class.java)
        // The "layer" query parameter of the launch URI, handed to PopupManager. It is null when
        // there is no data URI or the parameter is absent.
        val layerId: String? = intent.data?.getQueryParameter("layer")
        val executors = ServiceLocator.get(DispatcherProvider::class.java)
        val persistentCache = ServiceLocator.get(SharedPreferencesProvider::class.java)
        val membershipRepository = xlServiceProvider.create(IncognitoService::class.java)
        val oneTrustConsentApi = xlServiceProvider.create(BoostApi::class.java)
        val oneTrustDisplayApi = xlServiceProvider.create(GalbeZaQuotaApi::class.java)
        val dateEventsService = ServiceLocator.get(EligibilityChecker::class.java)
        val clock = ServiceLocator.get(Clock::class.java)
        // This PopupManager reaches only SessionHandler, which receives the activity's onCreate,
        // onStart, onStop and onSaveInstanceState calls.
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
        val uiScheduler = ServiceLocator.get(FeatureToggles::class.java)
        val consentServices = LifecycleConsentBinder(
            uiScheduler,
            ServiceLocator.get(PushChannel::class.java),
            ServiceLocator.get(ConsentTracker::class.java),
            ServiceLocator.get(CrashLogger::class.java),
            ServiceLocator.get(EventTracker2::class.java),
            ServiceLocator.get(SdkTracker::class.java),
            ServiceLocator.get(FacebookTracker::class.java),
            ServiceLocator.get(AnalyticsTracker::class.java)
        )
        // Binding to the activity lifecycle makes these consent services follow the activity's
        // lifecycle events without further calls from this class.
        consentServices.bindToLifecycle(lifecycle)

        val intentDispatcher = ActivityHolder(this)
        val consentApiPresenter = PrivacyDataProvider(this, uiScheduler, intentDispatcher)
        // Both observers receive the background executor plus uiScheduler, and they observe with
        // this activity as lifecycle owner.
        ConsentObserver(
            executors.backgroundExecutorService(),
            uiScheduler,
            consentApiPresenter,
            PrivacyOptinsSender(xlServiceProvider.create(OptinsApi::class.java))
        ).observe(this)

        OptinObserver(
            executors.backgroundExecutorService(),
            uiScheduler,
            OptinUpdater(xlServiceProvider.create(AccountApi::class.java))
        ).observe(this)

        sessionHandler = SessionHandler(this, popupManager)

        // Billing SDK
        if (deviceConfig.getNamespace("feature-flip").getBoolean("google_play_billing") == true) {
            val billingController = BillingCheckerManager(
                BillingRepository(xlServiceProvider.create(ReceiptApi::class.java))
            )
            // Purchases are checked only in the first callback. The two other outcomes are
            // ignored, and onStart checks purchases again on every start.
            billingController.checkAvailability(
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
        sessionHandler?.onCreate(savedInstanceState, isDiscoverLink)

        val feedbackLayersInteractor = FeedbackBelleVoPopupRule(
            deviceConfig,
            PreferencesFeedbackLayersState {
                ServiceLocator.get(SharedPreferencesProvider::class.java).getPreferences("feedback_layers_state")
            },
            ServiceLocator.get(Clock::class.java)
        )
        // The receiver is registered for this one action string. onDestroy unregisters it inside a
        // try so that an unregister failure is only logged.
        feedbackReceiver = FeedbackLayersReceiver(
            feedbackLayersInteractor,
            executors,
            supportFragmentManager
        )
        registerReceiver(feedbackReceiver, IntentFilter("net.jalvivia.android.action.VIEW_FEEDBACK_POPUP"))

        // Bottom bar navigation setup
        navController.addOnDestinationChangedListener(tabSyncListener)
        navController.addOnDestinationChangedListener(trackingListener)
        navController.addOnDestinationChangedListener(stopListener)

        // The graph is built once with DISCOVER_ROUTE as its start. The route helpers run in this
        // order inside the builder, and the ones given deviceConfig or remoteConfig receive the
        // flags.
        navController.graph = navController.createGraph(startDestination = DISCOVER_ROUTE) {
            addDiscoverRoute(resources)
            registerContactFilterRoutes(resources, deviceConfig)
            addInboxRoutes(deviceConfig, resources)
            addManageRoute(resources)
            registerInteractionRoutes(deviceConfig, resources)
            addActivitiesRoutes(deviceConfig, resources)
            addEditProfileRoutes(deviceConfig, resources)
            addVenusRoutes(resources)
            addDateAreaRoutes(deviceConfig, resources)
            registerRoutes(remoteConfig, resources)
            addProfileDestinations(resources)
            registerSearchRoutes(resources)
            registerRoutes(resources)
        }

        // mini call
        callsController = CallsController(
            tracker,
            router,
            resources,
            this,
            CallsConfiguration(),
            ServiceLocator.get(LiveStore::class.java),
            {
                IncomingCallNotifViewModelFactory(
                    CallComponent(xlServiceProvider.create(VideoCallApi::class.java)),
                    executors
                )
            },
            { IncomingCallNotifPopupWindow(this, findViewById<View>(R.id.callsContainer)) }
        )

        // CounterStore and EventBus are supplied through lambdas, so the lookups happen when the
        // observers ask for them rather than now.
        lifecycle.addObserver(
            CounterStoreEventBusObserver(
                { ServiceLocator.get(CounterStore::class.java) },
                { ServiceLocator.get(EventBus::class.java) }
            )
        )

        lifecycle.addObserver(
            LifecycleCounterStoreInvalidator {
                ServiceLocator.get(CounterStore::class.java)
            }
        )

        // The observers added here get applicationContext and applicationContext resources. Each
        // one also gets its own NotificationHelper instance.
        lifecycle.addObserver(
            PictureModerationListener(
                applicationContext,
                applicationContext.resources,
                ServiceLocator.get(RemoteConfig::class.java),
                ServiceLocator.get(AppRouter::class.java),
                NotificationHelper(applicationContext),
                ServiceLocator.get(EventBus::class.java),
                executors,
                xlServiceProvider,
                ServiceLocator.get(CacheProvider::class.java)
            )
        )

        lifecycle.addObserver(
            BrameDorUpdateStatusListener(
                applicationContext,
                applicationContext.resources,
                ServiceLocator.get(RemoteConfig::class.java),
                ServiceLocator.get(AppRouter::class.java),
                NotificationHelper(applicationContext),
                ServiceLocator.get(EventBus::class.java),
                executors,
                xlServiceProvider,
                ServiceLocator.get(CacheProvider::class.java)
            )
        )

        lifecycle.addObserver(
            ElneTorStatusListener(
                applicationContext,
                applicationContext.resources,
                ServiceLocator.get(RemoteConfig::class.java),
                NotificationHelper(applicationContext),
                ServiceLocator.get(EventBus::class.java),
                executors,
                xlServiceProvider
            )
        )

        // mutual match
        val belleVoExecutors = ServiceLocator.get(DispatcherProvider::class.java)
        val belleVoProfileService =
            ServiceLocator.get(XlServiceProvider::class.java).create(MembersService::class.java)
        val belleVoEventBus = ServiceLocator.get(EventBus::class.java)
        val belleVoResources = resources
        val timeZoneProvider = StringResIdProviderImpl()
        val nightMode = ProfileDescriptionMapperImpl()
        val buildVersion = DescriptionViewStateMapper()
        val crashlytics = PriraVanParserImpl()
        val async = PriraVanFormatterImpl(resources)
        val timeProvider = GenderParserImpl()
        val ab = ElneTorParserImpl(deviceConfig)
        val stringResources = ElneTorFormatterImpl(resources)
        val belleVoService =
            ServiceLocator.get(XlServiceProvider::class.java).create(ElneTorApi::class.java)
        val contextualSettings = buildContextualSettings(ServiceLocator, resources)
        val judgeMeRepository = ApiMessagesStore(
            ServiceLocator.get(Clock::class.java),
            ServiceLocator.get(XlServiceProvider::class.java).create(MessagesApi::class.java)
        )
        val belleVoCache = ServiceLocator.get(SharedPreferencesProvider::class.java)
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
        // Activity-scoped, so after recreation the same view model delivers its current state to
        // the new observer.
        val belleVoViewModel = ViewModelProvider(this, factory).get(BelleVoViewModel::class.java)
        belleVoViewModel.liveData.observe(this) { val belleVoInformation = it
            // Showing a dialog fragment after onSaveInstanceState throws IllegalStateException, so
            // states that arrive while finishing or after state is saved are dropped.
            if (!isFinishing && !supportFragmentManager.isStateSaved) {
                when (belleVoInformation) {
                    is BelleVoState.CarouselMember ->
                        BelleVoCarouselFragment
                            .newInstance(belleVoInformation.viewData, belleVoInformation.origin)
                            .show(supportFragmentManager, "BelleVo_${belleVoInformation.origin}_${belleVoInformation.aboId}")
                    // Hidden and an empty (null) state show nothing.
                    BelleVoState.Hidden, null -> Unit
                }
            }
        }
        belleVoViewModel.registerLifecycleObserver(this)


        observerRegistry = ServiceLocator.get(LiveStore::class.java)

        // Runs on every onCreate and replaces the full set of dynamic shortcuts each time.
        publishShortcuts(applicationContext)

        // Handle the notification intent
        if (savedInstanceState == null) {
            handleNotificationIntent(intent)
        }

        // Bottom bar visibility and scroll behavior
        bottomBarAnimViewModel.visibilityLiveData.observe(this) { viewModelState ->
            when (viewModelState) {
                VisibilityState.Visible -> showBottomBarView()
                VisibilityState.Hidden -> hideBottomBarView()
                else -> {}
            }
        }
        // Active attaches bottomBarBehavior so the bar hides on scroll, and Inactive detaches it.
        // hide and show branch on which of these is in place.
        bottomBarAnimViewModel.activationLiveData.observe(this) { viewModelState ->
            (findViewById<FrameLayout>(R.id.bottom_navigation_container)?.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                when (viewModelState) {
                    ActivationState.Inactive -> behavior = null
                    ActivationState.Active -> behavior = bottomBarBehavior
                }
            }
        }

        // Blind2Date
        evvaNixNotificationViewModel.viewState.observe(this) {
            // Only the Open state reacts. Its labelTracking is reported on display and reused for
            // the tap event.
            if (it is EvvaNixState.Open) {
                val notificationTypeDisplayed = it.labelTracking
                tracker.reportEvent("Blind2Date", "Blind2Date_notification_display", notificationTypeDisplayed)

                (window?.decorView as? ViewGroup)?.let { rootView ->
                    EvvaNixToaster(rootView, it) {
                        tracker.reportEvent("Blind2Date", "Blind2Date_notification_tap", notificationTypeDisplayed)
                        // Request code 1818 returns to onActivityResult, where result 238 shows a
                        // ToasterPresenter.
                        startActivityForResult(
                            router.calendarNavigation.createDateRangeIntent(
                                it.startDate,
                                it.endDate,
                            ),
                            1818
                        )
                    }.show()
                }
            }
        }
    }

    /**
     * unregisterReceiver throws if the receiver is not registered. The exception is logged so that
     * billing cleanup and super.onDestroy still run.
     */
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

    /**
     * Null when the fragment or its view does not exist yet. A non-null view of another type would
     * make the cast throw.
     */
    private fun getBottomBarView() =
        getBottomNavigationFragment()?.view as TextBottomNavigationBar?


    private fun getBottomNavigationFragment(): BottomNavigationFragment? =
        supportFragmentManager.findFragmentById(R.id.bottom_navigation_container) as BottomNavigationFragment?

    // Bottom navigation setup

    override fun setupBottomNavigation() {
        // Can be called more than once. The flag makes sure that only the first call attaches the
        // listener and syncs the tab to the destination already shown.
        if (needsNavSetup) {
            getBottomBarView()?.setOnNavigationTabChangeListener { tab ->
                evvaNixNotificationViewModel.visible = tab == 8
                navigateToTab(tab)
            }
            // The destination may have changed before the bar was ready, so the current one is
            // mapped to a tab right away instead of waiting for the next navigation.
            navController.currentDestination?.let(::selectTabForDestination)
            needsNavSetup = false
        }
    }


    /**
     * Routes here have no leading slash, unlike mainRoutes. Each branch either selects a tab,
     * which also shows the bar, or hides the bar. Example: "activities/favorites/received" hides
     * the bar when mnm_wlm is true and selects tab 7 otherwise. Unknown routes and a null route
     * hide the bar.
     */
    private fun selectTabForDestination(destination: NavDestination) {
        when (destination.route) {
            // Discover Tab
            DISCOVER_ROUTE,
            "search" -> selectTab(0)


            // Inbox Tab

            "inbox/list" -> selectTab(2)


            // Interaction Tab

            "inbox/invitations/received",
            "activities/favorites/sent" -> selectMnmWlmTab()

            "activities/favorites/received" -> if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_wlm") == true) {
                bottomBarAnimViewModel.hide()
            } else selectTab(7)

            "activities/visits",
            "activities/visits/received" -> if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_visits") == true) {
                bottomBarAnimViewModel.hide()
            } else selectMnmWlmTab()

            "inbox/supermessages/received" -> if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_wlm") == true) {
                bottomBarAnimViewModel.hide()
            } else selectTab(7)

            "interactions" -> selectMnmWlmTab()


            // Event Tab

            "social-events" -> {
                if (remoteConfig.getNamespace("feature-flip").getBoolean("date_area") == true) {
                    selectTab(8)
                } else {
                    bottomBarAnimViewModel.hide()
                }
            }
            // Me Tab

            "manage" -> selectTab(3)

            // Date Tab

            "date" -> selectTab(8)

            else -> bottomBarAnimViewModel.hide()
        }
    }

    /**
     * Picks 9 when mnm_wlm is true and 7 otherwise. navigateToTab treats both indexes the same
     * way.
     */
    private fun selectMnmWlmTab() {
        val tab = if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_wlm") == true)
            9 else 7
        selectTab(tab)
    }


    /**
     * Runs only when the intent carries "notifications_group_name". The matching NotificationStore
     * is cleared on the background executor, so the caller does not wait for it.
     */
    private fun handleNotificationIntent(intent: Intent?) {
        intent?.getStringExtra("notifications_group_name")?.let { name ->
            ServiceLocator.get(DispatcherProvider::class.java)
                .backgroundExecutorService().execute {
                    NotificationStore.create(name, this).clear()
                }
        }
    }


    @Suppress("UNCHECKED_CAST")
    private fun hideBottomBarView() {
        // With the scroll behavior attached, the container slides down but the fragment stays
        // shown. Without the behavior, the fragment itself is hidden through a transaction.
        findViewById<FrameLayout>(R.id.bottom_navigation_container)?.let { bottomBarFragment ->
            (bottomBarFragment.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                when (behavior) {
                    is HideBottomViewOnScrollBehavior<*> ->
                        (behavior as HideBottomViewOnScrollBehavior<FrameLayout>).slideDown(bottomBarFragment)
                    null -> hideBottomBarFragment()
                }
            }
        }
    }


    private fun hideBottomBarFragment() {
        // The cast to Fragment throws if no bottom navigation fragment is in the container. commit
        // runs the transaction later, not immediately.
        supportFragmentManager
            .beginTransaction()
            .hide(getBottomNavigationFragment() as Fragment)
            .setCustomAnimations(
                R.anim.bottom_bar_enter,
                R.anim.bottom_bar_exit, R.anim.bottom_bar_enter, R.anim.bottom_bar_exit
            )
            .commit()
    }


    private fun handleDeepLink() {
        // Forwards the current intent's URI to deepLinkHandler. It is called only from
        // onRestoreInstanceState.
        intent?.data?.let {
            deepLinkHandler?.handleDeeplink(it, applicationContext)
        }
    }

    // Tab indexes: 0 feed, 2 messages, 3 me, 7 and 9 interactions, 8 date area
    private fun navigateToTab(tab: Int) {
        // Each known index reports a Tab_Tap label and then starts a separate activity from an
        // AppRouter intent. Indexes not listed do nothing.
        when (tab) {
            0 -> {
                tracker.reportEvent("Navigation", "Tab_Tap", "Feed (1)")
                val intent = router.mainNavigation.createMainIntent()
                startActivity(intent)
            }
            8 -> {
                tracker.reportEvent("Navigation", "Tab_Tap", "DateArea")
                startActivity(router.calendarNavigation.createDefaultIntent())
            }
            7, 9 -> {
                tracker.reportEvent("Navigation", "Tab_Tap", "Interactions (2)")
                val intent = router.interactionsNavigation.createIntent()
                startActivity(intent)
            }
            2 -> {
                tracker.reportEvent("Navigation", "Tab_Tap", "Messages (4)")
                startActivity(router.inboxNavigation.inbox())
            }
            3 -> {
                tracker.reportEvent("Navigation", "Tab_Tap", "Me (5)")
                startActivity(router.preferencesNavigation.profile())
            }
            else -> Unit
        }
    }


    private fun publishShortcuts(context: Context) {
        // ShortcutManager exists from API 25 (N_MR1), so older devices publish no shortcuts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = getSystemService(ShortcutManager::class.java)
            val discoverShortcut = ShortcutInfo.Builder(context, "shortcutDiscover")
                .setShortLabel(getString(R.string.shortcut_discover))
                .setLongLabel(getString(R.string.shortcut_discover))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_discover))
                .setIntent(router.mainNavigation.createMainIntent())
                .build()
            val searchShortcut = ShortcutInfo.Builder(context, "shortcutSearch")
                .setShortLabel(getString(R.string.shortcut_search))
                .setLongLabel(getString(R.string.shortcut_search))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_search))
                .setIntent(router.searchNavigation.createDefaultSearchIntent())
                .build()
            val inboxShortcut = ShortcutInfo.Builder(context, "shortcutInbox")
                .setShortLabel(getString(R.string.shortcut_inbox))
                .setLongLabel(getString(R.string.shortcut_inbox))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_inbox))
                .setIntent(router.inboxNavigation.inbox())
                .build()
            val meShortcut = ShortcutInfo.Builder(context, "shortcutMe")
                .setShortLabel(getString(R.string.shortcut_me))
                .setLongLabel(getString(R.string.shortcut_me))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_me))
                .setIntent(router.preferencesNavigation.profile())
                .build()
            // setDynamicShortcuts replaces every dynamic shortcut with these four, listed in this
            // order: me, inbox, search, discover.
            shortcutManager?.setDynamicShortcuts(listOf(meShortcut, inboxShortcut, searchShortcut, discoverShortcut))
        }
    }

    // Navigation

    private fun shouldNavigateDeepLink(deepLink: Uri): Boolean {
        // The check has a side effect. Paths without "discover", or with no path, return true
        // without popping. A discover path pops back to discover: if the pop succeeds it returns
        // false because the user is already there, and if discover is not on the stack it returns
        // true so navigation happens.
        return deepLink.path?.contains(DISCOVER_ROUTE) != true || !navController.popBackStack(DISCOVER_ROUTE, false)
    }

    /**
     * Reports every destination change, including ones whose route is null.
     */
    private val trackingListener = OnDestinationChangedListener { _, destination, _ ->
        tracker.trackDestination(destination.route)
    }

    /**
     * A route's Trace is stopped and removed once that route becomes the destination, so
     * each trace is stopped at most once.
     */
    private val stopListener = OnDestinationChangedListener { _, destination, _ ->
        destination.route?.let { route ->
            activeDestinationHandlers[route]?.stop()
            // Removing the entry right after stop() means a later visit to the same route finds no
            // entry and does nothing.
            activeDestinationHandlers.remove(route)
        }
    }

    /**
     * Keeps the selected tab and the bar's visibility in step with every destination change,
     * including back navigation.
     */
    private val tabSyncListener = OnDestinationChangedListener { _, destination, _ ->
        selectTabForDestination(destination)
    }

    /**
     * Every call makes the bar visible, even when the tab is already selected. The comparison
     * avoids reassigning a tab that is already current.
     */
    private fun selectTab(tab: Int) {
        bottomBarAnimViewModel.show()
        if (getBottomBarView()?.selectedTab != tab) {
            getBottomBarView()?.selectedTab = tab
        }
    }

    /**
     * Only the listed request codes are handled here. A handled request code whose result code
     * does not match does nothing and does not reach super. Only unlisted request codes go to
     * super.onActivityResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1717) {
            when (resultCode) {
                // For request 1717, every handled result first reopens the minified room from the
                // extras. 235 and 236 then open a further screen only when ABO_ID_ARG_KEY is
                // present, and 237 always opens profile editing.
                233 -> openPublicRoomFromIntent(data)
                235 -> {
                    openPublicRoomFromIntent(data)
                    data?.getStringExtra("ABO_ID_ARG_KEY")?.let { aboId ->
                        val anniversaryPageLauncher = router.displayNavigation
                        startActivity(
                            anniversaryPageLauncher.createDisplayIntent(
                                aboId,
                                "LIVEROOM_BACKGROUND",
                                dateInfo = "LIVEROOM"
                            )
                        )
                    }
                }
                236 -> {
                    openPublicRoomFromIntent(data)
                    data?.getStringExtra("ABO_ID_ARG_KEY")?.let { aboId ->
                        val chatPageLauncher = router.inboxNavigation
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
                    startActivity(editProfilePageLauncher.editProfile())
                }
            }
        } else if (requestCode == 1818) {
            // 1818 is the request code used by the EvvaNix toaster tap in onCreate.
            if (resultCode == 238) {
                (window?.decorView as? ViewGroup)?.let { rootView ->
                    ToasterPresenter(
                        tracker,
                        rootView,
                    ).show()
                }
            }
        } else if (requestCode == 9095) {
            if (resultCode == 401) {
                // Anchored on the snackbar_anchor view. Nothing is shown if the layout lacks it.
                val rootView = findViewById<View>(R.id.snackbar_anchor)
                rootView?.let {
                    Snackbar
                        .make(it, R.string.unauthorized_error, Snackbar.LENGTH_SHORT)
                        .applyDefaultStyle()
                        .show()
                }
            }
        } else if (requestCode == 91291) {
            if (resultCode == 412) {
                // Anchored on the window's content root instead, and shown for LENGTH_LONG.
                findViewById<View>(android.R.id.content)?.let {
                    Snackbar
                        .make(it, R.string.general_error, Snackbar.LENGTH_LONG)
                        .applyDefaultStyle()
                        .show()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Later intents arrive here instead of creating a new activity. setIntent is called last so
     * that getIntent, read by handleDeepLink, returns the newest intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        LaunchIntentHandler.handle(intent, ServiceLocator)

        if (!isFinishing) {
            try {
                intent.data?.let { deepLink ->
                    if (shouldNavigateDeepLink(deepLink))
                        navController.navigate(deepLink, navOptions {
                            // Uri.path excludes the query, so "/inbox/list?x=1" still matches
                            // "/inbox/list". The stack is then cut back to discover before the new
                            // screen, which is kept below it.
                            if (deepLink.path?.let { it in mainRoutes } == true) {
                                popUpTo(DISCOVER_ROUTE) { inclusive = false }
                            }
                            applyDefaults()
                        })
                } ?: run {
                    // An intent without a data URI is passed to NavController.handleDeepLink. Its
                    // Boolean result is ignored.
                    navController.handleDeepLink(intent)
                }
            } catch (e: IllegalArgumentException) {
                // A URI that matches no graph destination ends up here. The stack returns to
                // discover and tab 0 is selected.
                Logger.logError("Couldn't Navigate to deeplink", e)
                navController.popBackStack(DISCOVER_ROUTE, false)
                selectTab(0)
            } catch (e: IllegalStateException) {
                Logger.logError("Couldn't handle DeepLink", e)
                navController.popBackStack(DISCOVER_ROUTE, false)
                selectTab(0)
            }
            // Runs after navigation, whatever its outcome, whenever the activity is not finishing.
            handleNotificationIntent(intent)
        }
        setIntent(intent)
    }

    override fun onPause() {
        // The minified room saves its state before the activity pauses. onResume resumes it.
        publicRoomController?.saveStateAndPause()
        super.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Called only when the activity is recreated with saved state. The startup event is pushed
        // and the current intent's URI is forwarded.
        resumeStartupTasks()
        handleDeepLink()
    }

    override fun onResume() {
        super.onResume()
        publicRoomController?.resume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // SessionHandler writes into the same bundle after the framework has saved its own state.
        sessionHandler?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Purchases are checked on every start, but only when billing was enabled in onCreate.
        billingManager?.checkPurchases()
        sessionHandler?.onStart()
        // Subscribes only when both the event bus and the calls controller exist. onStop
        // unsubscribes the same listener objects, so each start/stop pair balances.
        eventBus?.let { bus ->
            callsController?.let { callsController ->
                bus.subscribe(
                    VideoCallInvitation::class.java,
                    callsController.invitationListener
                )
                bus.subscribe(
                    VideoCallMissed::class.java,
                    callsController.missedCallListener
                )
            }
        }

        // React to close public room
        observerRegistry?.addObserver(roomUpdateAction)
        evvaNixNotificationViewModel.load()
    }

    override fun onStop() {
        // Mirrors onStart: the session handler is notified, then the call listeners and the room
        // observer are removed before super.onStop.
        sessionHandler?.onStop()
        eventBus?.let { bus ->
            callsController?.let { callsController ->
                bus.unsubscribe(
                    VideoCallInvitation::class.java,
                    callsController.invitationListener
                )
                bus.unsubscribe(
                    VideoCallMissed::class.java,
                    callsController.missedCallListener
                )
            }
        }
        observerRegistry?.removeObserver(roomUpdateAction)
        super.onStop()
    }

    /**
     * Dismisses the minified room only when it is showing. When it is absent or not showing,
     * nothing happens.
     */
    private val roomUpdateAction: () -> Unit = {
        if (publicRoomController?.isShowing() == true) {
            publicRoomController?.dismissAndStop()
        }
    }

    // Utils

    private fun resumeStartupTasks() {
        // Pushes the app-activated event. Only onRestoreInstanceState calls this.
        startupTasks?.pushEventAppActivated()
    }


    @Suppress("UNCHECKED_CAST")
    private fun showBottomBarView() {
        findViewById<FrameLayout>(R.id.bottom_navigation_container)?.let { bottomBarFragment ->
            (bottomBarFragment.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                when (behavior) {
                    // A bar hidden as a fragment, before its behavior was attached (the first state
                    // given to a new screen), is shown as a fragment: sliding it up would leave it hidden.
                    is HideBottomViewOnScrollBehavior<*> ->
                        if (getBottomNavigationFragment()?.isHidden == true) showBottomBarFragment()
                        else (behavior as HideBottomViewOnScrollBehavior<FrameLayout>).slideUp(bottomBarFragment)
                    // With no scroll behavior attached, the bar is shown through a fragment
                    // transaction.
                    null -> showBottomBarFragment()
                }
            }
        }
    }

    private fun showBottomBarFragment() {
        val bottomBarFragmentRoot = findViewById<FrameLayout>(R.id.bottom_navigation_container)
        bottomBarFragmentRoot?.let {
            // slideDown leaves the container translated off screen. Resetting translationY keeps a
            // bar shown through the fragment from staying out of view.
            it.translationY = 0F
        }
        supportFragmentManager
            .beginTransaction()
            .show(getBottomNavigationFragment() as Fragment)
            .setCustomAnimations(
                R.anim.bottom_bar_enter,
                R.anim.bottom_bar_exit, R.anim.bottom_bar_enter, R.anim.bottom_bar_exit
            )
            .commit()
    }


    private fun openPublicRoomFromIntent(data: Intent?) {
        val roomId = data?.getStringExtra("PUBLIC_ROOM_ID_ARG_KEY")
        val roomTitle = data?.getStringExtra("ROOM_TITLE_ARG_KEY")
        // Both extras are required. If either is missing, the current room controller is kept and
        // nothing is shown.
        if (roomId != null && roomTitle != null) {
            // A new controller replaces the stored reference, and the pause, resume and dismiss
            // paths act on this latest one.
            publicRoomController = RenleDorMinifiedView(this, roomTitle, roomId)
            findViewById<View>(android.R.id.content)?.let {
                publicRoomController?.showAt(it)
            }
        }
    }
}
