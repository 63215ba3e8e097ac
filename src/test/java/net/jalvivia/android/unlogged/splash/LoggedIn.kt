package net.jalvivia.android.unlogged.splash

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.FragmentActivity
import api.endpoints.AccountApi
import app.coroutines.DispatcherProvider
import app.counters.CountersStore
import app.me.factory.MeFragmentFactory
import app.tracker.EventTracker
import consent.ConsentManager
import eligibility.EligibilityChecker
import java.time.Clock
import login.LoginEvents
import observe.events.EventBus
import remoteconfig.RemoteConfigProvider
import api.endpoints.AccessTokenApi
import api.response.ApiFactory
import api.response.TokenStore
import app.navigation.AppRouter
import app.session.AccessTokensStorage
import backend.BackendState
import backend.Member
import java.time.Duration
import java.util.concurrent.ThreadPoolExecutor
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A member logged in as the login screen leaves her (the backend replacement's token in the app's
 * store), the app started from the launcher, and MainActivity opened on a router's link. Call
 * [close] in @After: it closes the main screens opened here and idles the main looper.
 */
object LoggedIn {

    val state: BackendState get() = BackendApplication.backend.state
    val router: AppRouter get() = ServiceLocator.get(AppRouter::class.java)
    private val opened = mutableListOf<ActivityController<MainActivity>>()

    fun member(email: String): Member = state.members.values.single { it.email == email }

    /** Makes [a] and [b] a match (each liked the other) with calls consented both ways. */
    fun callMatches(a: Member, b: Member) {
        state.interact(a, "favorites", null, b)
        state.interact(b, "favorites", null, a)
        state.videoCalls.consents += listOf(a.id to b.id, b.id to a.id)
    }

    /** Logs in at the backend replacement and hands the token to the app; gives the token. */
    fun login(email: String = "camille@example.org", password: String = "camille-pass") =
        state.login(email, password).also { ServiceLocator.get(TokenStore::class.java).setToken(it.enc) }

    /**
     * Logs in as the login screen does: the app's AccessTokenApi credential call, its tokens stored in
     * both stores (a token refresh may already have cached anonymous tokens, which an enc in TokenStore
     * alone does not replace); gives the tokens.
     */
    fun loginThroughApi(email: String = "camille@example.org", password: String = "camille-pass") =
        ServiceLocator.get(ApiFactory::class.java).create(AccessTokenApi::class.java)
            .getAccessTokenWithCredential(email, password, null).body!!.also {
                ServiceLocator.get(AccessTokensStorage::class.java).tokens = it
                ServiceLocator.get(TokenStore::class.java).setToken(it.enc)
            }

    /** Logs in, then runs the launcher until it starts the next screen; gives that intent. */
    /** Serves [flags] on from the backend's configuration, as the app gets them when it starts (stored as strings). */
    fun serve(vararg flags: String) {
        @Suppress("UNCHECKED_CAST")
        (state.configuration!!["feature_flipping"] as MutableMap<String, Any?>).putAll(flags.associateWith { true })
    }

    fun start(email: String = "camille@example.org", password: String = "camille-pass"): Intent {
        login(email, password)
        return AppStart.runLauncher()
    }

    /** Opens MainActivity on [link] (once [start] ran) as [open] says (by default set up) and idles the main looper. */
    fun openMain(link: Intent?, open: (ActivityController<MainActivity>) -> Unit = { it.setup() }): MainActivity {
        opened.removeAll { it.get().application !== AppStart.app } // left by a test without close()
        val controller = Robolectric.buildActivity(MainActivity::class.java, link).also(open)
        opened += controller
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    /** Hands [intent] to the open [main] as the system does to a running single-top activity. */
    fun newIntent(main: MainActivity, intent: Intent) {
        opened.single { it.get() === main }.newIntent(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Recreates the open [main] as the system does on a configuration change (a rotation); gives the new one. */
    fun recreate(main: MainActivity): MainActivity {
        val controller = opened.single { it.get() === main }
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    fun host(main: MainActivity) = main.supportFragmentManager.findFragmentById(app.R.id.nav_host_fragment) as NavHostFragment

    /** The screen of the main screen's current route. */
    fun screen(main: MainActivity): Fragment? = host(main).childFragmentManager.primaryNavigationFragment

    /**
     * Idles the main looper, [step] of its clock at a time, and lets the backend's threads run, until
     * [condition] holds; fails with [what] after 10 s.
     */
    /** The labels of the events with this action that the app reports from now on (still passed on to its tracker). */
    fun reported(actionReported: String): List<String?> {
        val tracker = ServiceLocator.get(EventTracker::class.java)
        val labels = mutableListOf<String?>()
        ServiceLocator.put(EventTracker::class.java, object : EventTracker by tracker {
            override fun reportEvent(category: String?, action: String?, label: String?) {
                if (action == actionReported) labels += label
                tracker.reportEvent(category, action, label)
            }
        })
        return labels
    }

    fun waitFor(what: String, step: Duration = Duration.ZERO, condition: () -> Boolean) = await(step, condition) { what }

    /**
     * Waits as [waitFor] until the app has sent no request to the backend for ten polls and the backend has answered the
     * last one: what the screens asked for has reached the backend.
     */
    fun waitForQuiet() {
        var seen = -1
        var quiet = 0
        waitFor("the app stops asking the backend") {
            val count = BackendApplication.backend.requestCount
            quiet = if (count == seen) quiet + 1 else 0
            seen = count
            quiet >= 10
        }
        synchronized(state) {}
    }

    /** True when the app's background threads have run all their work, and no more came for 300 ms; the main looper isn't run. */
    fun backgroundRests(): Boolean {
        val pool = ServiceLocator.get(DispatcherProvider::class.java).backgroundExecutorService() as ThreadPoolExecutor
        return pool.completedTaskCount.let { done -> Thread.sleep(300); pool.activeCount == 0 && pool.queue.isEmpty() && pool.completedTaskCount == done }
    }

    /** Waits as [waitFor] until all of [wanted] are among the texts on [activity]'s screen; gives those texts. */
    fun waitForTexts(activity: Activity, vararg wanted: String, step: Duration = Duration.ZERO): List<String> {
        await(step, { AppStart.texts(activity).containsAll(wanted.toList()) }) { "${wanted.toList()} not on screen: ${AppStart.texts(activity)}" }
        return AppStart.texts(activity)
    }

    /** Taps [view] at its centre, as a finger does: the touch reaches whichever view lies there in its window. */
    fun finger(view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val time = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { action ->
            android.view.MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0).also { view.rootView.dispatchTouchEvent(it) }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps, as a finger does, the row under [root] that shows [text]: its nearest clickable view, once it has one (as [waitFor]). */
    fun tapText(root: View, text: String) {
        fun target() = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .firstNotNullOfOrNull { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
        await(Duration.ZERO, { target() != null }) { "no clickable view shows \"$text\"" }
        target()!!.performClick()
    }

    /**
     * Opens the main screen on [link] while the backend fails the requests that [failing] matches; once the error page
     * shows its words, the backend answers again and the page's Retry is tapped.
     */
    fun openFailingThenRetry(link: Intent, failing: Regex): MainActivity {
        BackendApplication.backend.failing = failing
        val main = openMain(link)
        val retry = main.getString(app.R.string.error_card_retry)
        waitForTexts(main, main.getString(app.R.string.error_card_title), retry)
        BackendApplication.backend.failing = null
        tapText(main.window.decorView, retry)
        return main
    }

    private fun await(step: Duration, condition: () -> Boolean, failure: () -> String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError(failure())
            shadowOf(Looper.getMainLooper()).idleFor(step)
            Thread.sleep(20)
        }
    }

    /** Runs [open] (it starts the app and opens a screen), then waits until the member's messaging socket has logged in. */
    fun <T> withSocketLoggedIn(open: () -> T): T {
        val loggedIn = java.util.concurrent.atomic.AtomicBoolean()
        ServiceLocator.get(app.eventbus.EventBus::class.java)
            .subscribe(net.jalvivia.android.websocket.api.LoginResult::class.java) { if (it.session != null) loggedIn.set(true) }
        return open().also { waitFor("the messaging socket logs in") { loggedIn.get() } }
    }

    /**
     * Gives the member of [email] a pass (billing is not rebuilt: the test gives it), started 10 days ago and ending in
     * 20, whose auto-renewal is [autoRenewal] ("activated" or "cancelled"); gives the pass as the backend holds it.
     */
    fun givePass(autoRenewal: String, email: String = "camille@example.org"): MutableMap<String, Any?> =
        mutableMapOf<String, Any?>("label" to "Pass", "start_date" to backend.date(state.now().minus(Duration.ofDays(10))),
            "end_date" to backend.date(state.now().plus(Duration.ofDays(20))), "auto_renewal" to autoRenewal)
            .also { member(email).documents["pass"] = it }

    /** Opens a Me card [fragment] in an activity whose fragments the Me cards' factory builds. */
    fun openMeCard(fragment: Class<out Fragment>): FragmentActivity {
        val apiFactory = ServiceLocator.get(ApiFactory::class.java)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        val activity = controller.get()
        activity.supportFragmentManager.fragmentFactory = MeFragmentFactory(
            ServiceLocator.get(DispatcherProvider::class.java), apiFactory, activity.resources,
            ServiceLocator.get(EventTracker::class.java), ServiceLocator.get(RemoteConfigProvider::class.java),
            ServiceLocator.get(AppRouter::class.java), ServiceLocator.get(ConsentManager::class.java),
            ServiceLocator.get(CountersStore::class.java), ServiceLocator.get(Clock::class.java),
            ServiceLocator.get(LoginEvents::class.java), ServiceLocator.get(EligibilityChecker::class.java),
            ServiceLocator.get(EventBus::class.java), apiFactory.create(AccountApi::class.java)
        )
        controller.setup()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, null, "card").commitNow()
        return activity
    }

    fun close() {
        opened.forEach { it.close() }
        opened.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
