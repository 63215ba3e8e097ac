/*
 * Hosts the navigation graph for a signed-out user, starting at the home route and adding login
 * and forgotten-password screens. onCreate must install the fragment factory before the superclass
 * call, resolve the tracker and router from ServiceLocator, and only then attach the destination
 * listener and graph. Incoming intents are routed either by their data URI or as deep links. A
 * login success event counts only while the login route is shown; it is tracked, then the main
 * intent and any redirect intent start as a new task and this activity finishes.
 */
package net.jalvivia.android.unlogged

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import activityutil.buildIntentStack
import activityutil.captureSessionOrigin
import activityutil.redirectToSplashInjected
import app.analytics.login.LoginFragment
import app.home.navigation.HomeFragmentFactory
import app.home.navigation.R
import app.home.navigation.registerHomeRoutes
import app.tracker.EventTracker
import app.tracker.trackDestination
import coil.load
import login.result.LoginErrorType as LoginError
import loginevents.LoginEvents
import navoptions.applyDefaults
import net.jalvivia.android.app.screen.activities.base.BaseActivity
import app.navigation.AppRouter
import locator.ServiceLocator

/**
 * Unlogged user activity hosting the unlogged navigation graph (home and login screens).
 */
internal class UnloggedActivity : BaseActivity(), LoginFragment.LoginFragmentListener {

    /**
     * Lazy so the lookup runs only after setContentView has inflated the nav host; its first use
     * is the listener registration in onCreate.
     */
    private val navController: NavController by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment).let {
            (it as NavHostFragment).navController
        }
    }

    private lateinit var appTracker: EventTracker

    private lateinit var router: AppRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        ServiceLocator.let {
            // Must precede super.onCreate, which recreates saved fragments through the factory.
            supportFragmentManager.fragmentFactory = HomeFragmentFactory(it, resources)
            super.onCreate(savedInstanceState)
            intent.captureSessionOrigin(it)
            redirectToSplashInjected(it)
            setContentView(R.layout.activity_unlogged)

            // Assigned before the listener is added, because destinationListener reads appTracker
            // whenever a destination is reported, starting when the graph is set.
            appTracker = it.get(EventTracker::class.java)
            router = it.get(AppRouter::class.java)

            navController.addOnDestinationChangedListener(destinationListener)

            // The authCode placeholder lets the start route take an authorization code argument.
            navController.graph = navController.createGraph(startDestination = "unlogged/home?authCode={authCode}") {
                registerHomeRoutes(resources)
            }

            findViewById<ImageView>(R.id.unlogged_image).load(R.drawable.unlogged_image) {
                crossfade(true)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.captureSessionOrigin(ServiceLocator)
        // Stored so a later login success reads the redirect extra from the newest intent rather
        // than the launching one.
        currentIntent = intent
        // A data URI is navigated to directly; without one, the intent's deep-link extras are
        // handled instead.
        intent.data?.let {
            navController.navigate(it, navOptions { applyDefaults() })
        } ?: kotlin.run {
            navController.handleDeepLink(intent)
        }
    }

    override fun subscribeToEvents() {
        ServiceLocator.get(LoginEvents::class.java).subscribe(this, LoginSuccessListener(), LoginErrorListener())
    }

    /**
     * Tracks the login success, then starts the redirected activities.
     */
    fun onLoginSucceeded() {
        appTracker.reportEvent(category = LOGIN_TRACK_TYPE, action = LOGIN_TRACK_LABEL, label = LOGIN_TRACK_RESULT)
        startRedirectedActivities()
    }

    override fun openForgotPassword() {
        navController.navigate("unlogged/forgotten-password", navOptions { applyDefaults() })
    }

    /**
     * Starts the main navigation followed by the redirect intent as a new task, then finishes this activity.
     *
     * Add flags :
     *  - [Intent.FLAG_ACTIVITY_CLEAR_TASK]
     *  - [Intent.FLAG_ACTIVITY_CLEAR_TOP]
     *  - [Intent.FLAG_ACTIVITY_NEW_TASK]
     */
    private fun startRedirectedActivities() {
        // The redirect extra may be absent, so the stack can hold just the main intent or the main
        // intent followed by the redirect.
        buildIntentStack(
            router.mainNavigation.createMainIntent(),
            currentIntent.getParcelableExtra<Intent>("net.jalvivia.android.intent.extra.redirect")
        ).apply {
            forEach {
                it.run {
                    // Used together with NEW_TASK, CLEAR_TASK discards the existing task, so back
                    // never returns to the signed-out screens.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
        }.let(::startActivities)
        finish()
    }

    private inner class LoginSuccessListener : LoginEvents.SuccessCallback {
        override fun onLoginSucceeded() {
            navController.let {
                // Success events arriving while another route is current, such as home, are
                // ignored.
                if (it.currentDestination?.route == "unlogged/login?authCode={authCode}") {
                    this@UnloggedActivity.onLoginSucceeded()
                }
            }
        }
    }

    private inner class LoginErrorListener : LoginEvents.ErrorCallback {
        override fun onLoginError() {
            // If no LoginFragment is found among these fragments, the error is dropped without
            // showing anything.
            supportFragmentManager.fragments
                .filterIsInstance(LoginFragment::class.java)
                .firstOrNull()
                ?.showLoginError(LoginError.LOGIN_ERROR_GENERAL)
        }
    }

    /**
     * Property initializers run at construction, so this listener already exists when onCreate
     * registers it.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        appTracker.trackDestination(destination.route)
    }

    companion object {

        /**
         * Sent as the category, with the next two constants as action and label, on each
         * successful login.
         */
        private const val LOGIN_TRACK_TYPE = "LOGIN"

        private const val LOGIN_TRACK_LABEL = "Login"

        private const val LOGIN_TRACK_RESULT = "succeeded"
    }
}
