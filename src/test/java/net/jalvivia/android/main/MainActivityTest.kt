package net.jalvivia.android.main

import android.content.Intent
import app.navigation.AppRouter
import live.store.LiveStore
import locator.ServiceLocator
import me.fragment.MeFragment
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.bottomnavigationview.TextBottomNavigationBar
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The logged-in host: with a session the splash hands over to MainActivity; its tabs'
 * intents open their screens in its graph under the bottom bar (the Me tab, then the inbox tab); system back
 * goes down the graph's back stack.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class MainActivityTest {

    @After
    fun close() = LoggedIn.close()

    @Test
    fun loggedInTheMainScreenOpensItsTabsUnderTheBottomBar() {
        assertEquals(MainActivity::class.java.name, AppStart.resolve(LoggedIn.start()))

        val main = LoggedIn.openMain(LoggedIn.router.preferencesNavigation.profile())
        assertFalse(main.isFinishing)
        val host = LoggedIn.host(main)
        assertEquals("manage", host.navController.currentDestination?.route)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MeFragment)
        val bar = main.supportFragmentManager.findFragmentById(app.R.id.bottom_navigation_container)!!
            .requireView() as TextBottomNavigationBar
        // The bar gets its tabs once its items are loaded; then the host selects the current one.
        LoggedIn.waitFor("the Me tab is selected") { bar.selectedTab == 3 }

        // The inbox tab asks for the inbox screen, which the host opens in its own graph.
        bar.getTabView(2)!!.performClick()
        LoggedIn.newIntent(main, shadowOf(main).nextStartedActivity)
        assertEquals("inbox/list", host.navController.currentDestination?.route)
        assertEquals(2, bar.selectedTab)
        // The inbox's promotion runs again only for a new catalog, so its background work comes to rest.
        LoggedIn.waitFor("the inbox's background work rests") { LoggedIn.backgroundRests() }
    }

    /**
     * A profile opened from the inbox, the screen turned: system back leads back to the inbox, not out of the app,
     * under its bottom bar.
     */
    @Test
    fun systemBackLeadsFromAProfileBackToTheInboxAfterARotation() {
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.inboxNavigation.inbox())
        LoggedIn.newIntent(main, LoggedIn.router.displayNavigation.createDisplayIntent(LoggedIn.member("louis@example.org").id.toString(), "PFP"))
        val turned = LoggedIn.recreate(main)
        assertEquals("profile-display/{aboId}", LoggedIn.host(turned).navController.currentDestination?.route)

        turned.onBackPressedDispatcher.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(turned.isFinishing)
        assertEquals("inbox/list", LoggedIn.host(turned).navController.currentDestination?.route)
        assertFalse(turned.supportFragmentManager.findFragmentById(app.R.id.bottom_navigation_container)!!.isHidden)
    }

    /** A room minimized over the main screen, the app sent to the background and back: the next room to open still closes its popup. */
    @Test
    fun aMinimizedRoomIsStillClosedByTheNextRoomAfterTheAppComesBack() {
        LoggedIn.start()
        lateinit var controller: ActivityController<MainActivity>
        val main = LoggedIn.openMain(null) { controller = it; it.setup() }
        main.startActivityForResult(ServiceLocator.get(AppRouter::class.java).liveRoomNavigation.createRoomIntent("room-apero"), 1717)
        val link = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).receiveResult(link, 233, Intent().putExtra("PUBLIC_ROOM_ID_ARG_KEY", "room-apero").putExtra("ROOM_TITLE_ARG_KEY", "Friday drinks"))
        val popup = shadowOf(AppStart.app).latestPopupWindow
        assertTrue(popup.isShowing)

        controller.pause().stop().restart().resume()
        // A room screen reports itself to the live store as it opens.
        ServiceLocator.get(LiveStore::class.java).run { setLive(true); notifyObservers() }
        assertFalse(popup.isShowing)
    }
}
