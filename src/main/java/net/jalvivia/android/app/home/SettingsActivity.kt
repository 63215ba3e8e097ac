/*
 * Hosts a navigation graph built in code from route registrations and shown in a NavHostFragment.
 * onCreate installs the fragment factory, captures the session origin and calls two redirect
 * helpers, then inflates the layout, attaches a tracking listener and sets the graph. The listener
 * reports each destination route to the tracker and is detached in onDestroy. New intents capture
 * the session origin again and are routed by URI or as deep links. onDone launches the unlogged
 * home screen as a fresh task.
 */
package net.jalvivia.android.app.home

import app.home.addLorviVoRoute
import app.home.buildSettingsNavigation
import app.home.registerAccountRoutes
import activityutil.captureSessionOrigin
import activityutil.redirectToSplashInjected
import activityutil.redirectWhenSessionMissing
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import ui.binding.FragmentContainerBinding
import app.callback.Callback
import by0.addCancellationRoute
import locator.ServiceLocator
import app.navigation.AppRouter
import navoptions.applyDefaults
import net.jalvivia.android.app.screen.activities.base.BaseActivity
import net.jalvivia.android.core.dependency.get
import remoteconfig.RemoteConfigProvider
import settings.R
import app.tracker.EventTracker
import app.tracker.trackDestination

class SettingsActivity : BaseActivity(), Callback {

    private val appTracker by lazy { ServiceLocator.get<EventTracker>() }
    private val router by lazy { ServiceLocator.get<AppRouter>() }
    private val remoteConfig by lazy { ServiceLocator.get<RemoteConfigProvider>() }
    /**
     * Resolved lazily because the NavHostFragment exists only after setContentView inflates the
     * layout; reading it earlier makes the cast fail on null.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }
    /**
     * Kept as a field so the same instance can be removed in onDestroy.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        appTracker.trackDestination(destination.route)
    }

    private lateinit var binding: FragmentContainerBinding

    override fun onDone() {
        // NEW_TASK with CLEAR_TASK discards the existing task, so Back cannot return into these
        // settings screens.
        this.startActivity(
            router.unloggedNavigation.home(null, null).let { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val dependencies = ServiceLocator

        // Set before super.onCreate so the factory is in place when restored fragments are
        // recreated during state restoration.
        supportFragmentManager.fragmentFactory = buildSettingsNavigation(dependencies)
        super.onCreate(savedInstanceState)
        intent.captureSessionOrigin(dependencies)
        redirectToSplashInjected(dependencies)
        redirectWhenSessionMissing(dependencies)

        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Attached before the graph is set, so the start destination reached by setting the graph
        // is tracked too.
        navController.addOnDestinationChangedListener(destinationListener)

        val navigatorProvider = navController.navigatorProvider
        // "account" is the start destination route, so one of the three registrations below must
        // add a destination with that route, or setting the graph fails.
        val accountNavGraph = NavGraphBuilder(navigatorProvider, "account", null).apply {
            registerAccountRoutes(resources)
            addCancellationRoute(resources, remoteConfig)
            addLorviVoRoute(resources)
        }
        navController.graph = accountNavGraph.build()
    }

    override fun onDestroy() {
        // Detaches the instance added in onCreate so the tracker is not called after destruction.
        navController.removeOnDestinationChangedListener(destinationListener)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.captureSessionOrigin(ServiceLocator)
        // With a data URI the intent navigates to it using the default options; navigate returns
        // Unit, so handleDeepLink runs only when the data is null.
        intent.data
            ?.let { navController.navigate(it, navOptions { applyDefaults() }) }
            ?: navController.handleDeepLink(intent)
        currentIntent = intent
    }
}
