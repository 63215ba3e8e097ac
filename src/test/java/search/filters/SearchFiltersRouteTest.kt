package search.filters

import android.view.KeyEvent
import app.R
import app.search.filters.SearchCriteriaItem
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.RangeSlider
import java.time.Duration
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
 * Job 13 (search with criteria): the criteria link the discover tab opens shows the search criteria
 * screen with the member's age range and the more criteria of the referential lists; a moved age
 * bound is saved with the feed's filters on the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SearchFiltersRouteTest {

    private val member = LoggedIn.member("camille@example.org")

    private fun waitFor(what: String, condition: () -> Boolean) = LoggedIn.waitFor(what, Duration.ofMillis(20), condition)

    @After
    fun close() = LoggedIn.close()

    @Test
    fun theCriteriaRouteShowsTheSearchAndSavesTheAgeRange() {
        member.search["age"] = mapOf("type" to "range", "values" to listOf(mapOf("min" to 25, "max" to 35)))
        assertEquals(MainActivity::class.java.name, AppStart.resolve(LoggedIn.start()))

        val main = LoggedIn.openMain(LoggedIn.router.searchNavigation.createCriteriaIntent(null))
        waitFor("the search criteria screen opens") { LoggedIn.screen(main) is SearchFiltersFragment }
        assertEquals("search/criteria", LoggedIn.host(main).navController.currentDestination?.route)
        val identity = main.getString(R.string.search_filters_subtitle_identity)
        waitFor("the criteria are shown") { identity in AppStart.texts(main) }
        val criteria = (main.findViewById<RecyclerView>(R.id.results_list).adapter as ListAdapter<*, *>).currentList
        assertTrue("Smoker" in criteria.filterIsInstance<SearchCriteriaItem.SearchCriteriaViewData>().map { it.title })

        val slider = main.findViewById<android.view.View>(R.id.age_range_view).findViewById<RangeSlider>(R.id.age_range_slider)
        assertEquals(listOf(25f, 35f), slider.values)
        // With the keyboard: focus a thumb, pick it, and move it one step up.
        for (key in listOf(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_RIGHT)) {
            slider.onKeyDown(key, KeyEvent(KeyEvent.ACTION_DOWN, key))
        }
        val range = slider.values.map { it.toInt() }
        assertTrue(range in listOf(listOf(26, 35), listOf(25, 36)))
        main.findViewById<android.view.View>(R.id.submit_button).performClick()

        waitFor("the backend holds the age range") {
            (((member.documents["feed_filters"] as Map<*, *>)["age"] as Map<*, *>)["value"] as List<*>).map { (it as Number).toInt() } == range
        }
        // Saved, the criteria screen closes.
        waitFor("the criteria screen closes") { main.isFinishing || LoggedIn.host(main).navController.currentDestination?.route != "search/criteria" }
    }

    /** The screen turned (recreated) keeps the member's age range on its slider. */
    @Test
    fun theCriteriaKeepTheAgeRangeWhenTheScreenTurns() {
        member.search["age"] = mapOf("type" to "range", "values" to listOf(mapOf("min" to 25, "max" to 35)))
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.searchNavigation.createCriteriaIntent(null))
        val identity = main.getString(R.string.search_filters_subtitle_identity)
        waitFor("the criteria are shown") { identity in AppStart.texts(main) }

        val turned = LoggedIn.recreate(main)
        waitFor("the criteria are shown again") { identity in AppStart.texts(turned) }
        val slider = turned.findViewById<android.view.View>(R.id.age_range_view).findViewById<RangeSlider>(R.id.age_range_slider)
        assertEquals(listOf(25f, 35f), slider.values)
    }
}
