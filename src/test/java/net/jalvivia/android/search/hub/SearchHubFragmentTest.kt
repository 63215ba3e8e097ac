package net.jalvivia.android.search.hub

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.SearchNavigation
import backend.obj
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The saved searches link opens the search hub, which lists camille's saved searches from
 * the backend and deletes one there; the around-me link opens the same hub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SearchHubFragmentTest {

    private val state = LoggedIn.state
    private val camille get() = LoggedIn.member("camille@example.org")

    @After
    fun close() = LoggedIn.close()

    private fun open(link: (SearchNavigation) -> Intent, shown: String): MainActivity {
        LoggedIn.start()
        val activity = LoggedIn.openMain(link(LoggedIn.router.searchNavigation))
        assertEquals("search/saved", LoggedIn.host(activity).navController.currentDestination?.route)
        LoggedIn.waitForTexts(activity, shown)
        return activity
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

        LoggedIn.waitFor("Lyon still on screen") { "Lyon" !in AppStart.texts(activity) }
        assertTrue("Paris, 30-40" in AppStart.texts(activity))
        assertEquals(listOf(kept["id"]), camille.savedSearches.map { it["id"] })
    }

    @Test
    fun theAroundMeLinkOpensTheHubOfferingANewSearch() {
        open({ it.createSavedSearchIntent() }, "No saved search yet")
    }
}
