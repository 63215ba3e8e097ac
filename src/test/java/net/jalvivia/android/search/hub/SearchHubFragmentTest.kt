package net.jalvivia.android.search.hub

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import api.response.TokenStore
import app.navigation.AppRouter
import app.navigation.SearchNavigation
import backend.obj
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Job 14: the saved searches link opens the search hub, which lists camille's saved searches from
 * the backend and deletes one there; the around-me link opens the same hub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SearchHubFragmentTest {

    private val state = BackendApplication.backend.state
    private val camille get() = state.members.values.single { it.email == "camille@example.org" }
    private var main: ActivityController<MainActivity>? = null

    @After
    fun close() {
        main?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(link: (SearchNavigation) -> Intent, shown: String): MainActivity {
        ServiceLocator.get(TokenStore::class.java).setToken(state.login("camille@example.org", "camille-pass").enc)
        AppStart.runLauncher()
        val activity = Robolectric.buildActivity(MainActivity::class.java, link(ServiceLocator.get(AppRouter::class.java).searchNavigation))
            .also { main = it }.setup().get()
        val host = activity.supportFragmentManager.findFragmentById(app.R.id.nav_host_fragment) as NavHostFragment
        assertEquals("search/saved", host.navController.currentDestination?.route)
        waitFor(activity) { shown in AppStart.texts(activity) }
        return activity
    }

    private fun waitFor(activity: MainActivity, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError(AppStart.texts(activity).toString())
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theSavedSearchesLinkListsMySearchesAndDeletesOne() {
        val kept = state.saveSearch(camille, obj("name" to "Paris, 30-40", "parameters" to obj("city" to "Paris", "age" to obj("min" to 30, "max" to 40))))
        state.saveSearch(camille, obj("name" to "Lyon", "parameters" to obj()))
        val activity = open({ it.createListIntent() }, "Lyon")
        assertTrue(AppStart.texts(activity).toString(), "Paris, 30-40" in AppStart.texts(activity))

        val list = activity.findViewById<RecyclerView>(R.id.saved_search_list)
        val lyon = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.search_hub_card_title).text == "Lyon" }
        lyon.findViewById<Button>(R.id.search_hub_card_delete).performClick()

        waitFor(activity) { "Lyon" !in AppStart.texts(activity) }
        assertTrue("Paris, 30-40" in AppStart.texts(activity))
        assertEquals(listOf(kept["id"]), camille.savedSearches.map { it["id"] })
    }

    @Test
    fun theAroundMeLinkOpensTheHubOfferingANewSearch() {
        open({ it.createSavedSearchIntent() }, "No saved search yet")
    }
}
