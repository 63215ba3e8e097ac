package search.filters

import android.view.KeyEvent
import app.R
import app.search.filters.SearchCriteriaItem
import app.ui.binding2.CriteriaChoiceScreenBinding
import criteria.edit.EditMultiCriteriaFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.RangeSlider
import java.time.Duration
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.payment.navigation.PaymentActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Search with criteria: the criteria link the discover tab opens shows the search criteria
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
        // Each section lists its criteria (Identity, Appearance and Family were empty headers).
        val sections = listOf(R.string.search_filters_subtitle_physical, R.string.search_filters_subtitle_family, R.string.search_filters_subtitle_lifestyle).map(main::getString)
        assertEquals(listOf(identity, "Languages", "Origins", "Studies", sections[0], "Height", sections[1], "Children", sections[2], "Hobbies", "Sports", "Smoker"),
            criteria.map { (it as? SearchCriteriaItem.SearchCriteriaHeaderViewData)?.title ?: (it as SearchCriteriaItem.SearchCriteriaViewData).title })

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
        // Reopened, the slider shows the saved range (it showed the search's 25-35).
        val again = LoggedIn.openMain(LoggedIn.router.searchNavigation.createCriteriaIntent(null))
        waitFor("the criteria are shown again") { identity in AppStart.texts(again) }
        assertEquals(range, again.findViewById<android.view.View>(R.id.age_range_view).findViewById<RangeSlider>(R.id.age_range_slider).values.map { it.toInt() })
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

    /** Without a pass the criteria are blocked: a tap on Smoker opens the pass's payment, not its choices (it did nothing). */
    @Test
    fun aBlockedCriterionOpensThePassPayment() {
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.searchNavigation.createCriteriaIntent(null))
        val identity = main.getString(R.string.search_filters_subtitle_identity)
        waitFor("the criteria are shown") { identity in AppStart.texts(main) }
        val screen = LoggedIn.screen(main) as SearchFiltersFragment
        showSmoker(main)
        LoggedIn.tapText(screen.requireView(), "Smoker")

        waitFor("the pass's payment opens") { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, AppStart.resolve(started))
        assertEquals("PASS", started.data?.getQueryParameter("productType"))
        assertTrue(screen.childFragmentManager.fragments.none { it is EditMultiCriteriaFragment })
    }

    /**
     * A member with the advanced criteria right (a pass) taps the Smoker row: its choice dialog opens, the value
     * picked shows on the row, and the criteria saved hold it (nothing handed the row's tap on: it did nothing).
     */
    @Test
    fun aCriterionPickedInItsDialogIsSavedWithTheFilters() {
        LoggedIn.givePass("activated")
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.searchNavigation.createCriteriaIntent(null))
        val identity = main.getString(R.string.search_filters_subtitle_identity)
        waitFor("the criteria are shown") { identity in AppStart.texts(main) }
        val screen = LoggedIn.screen(main) as SearchFiltersFragment
        showSmoker(main)
        LoggedIn.tapText(screen.requireView(), "Smoker")

        waitFor("the smoker choices open") { screen.childFragmentManager.fragments.any { it is EditMultiCriteriaFragment && it.view != null } }
        val dialog = screen.childFragmentManager.fragments.single { it is EditMultiCriteriaFragment }
        val choices = CriteriaChoiceScreenBinding.bind(dialog.requireView())
        LoggedIn.tapText(dialog.requireView(), "Never")
        waitFor("never is picked") { choices.choiceView.items.singleOrNull { it.selected }?.text == "Never" }
        choices.actionButton.performClick()
        waitFor("the row shows the value picked") { showSmoker(main); "Never" in AppStart.texts(main) }

        main.findViewById<android.view.View>(R.id.submit_button).performClick()
        waitFor("the backend holds the smoker criterion") {
            ((((member.documents["feed_filters"] as Map<*, *>)["reflists"] as Map<*, *>)["smoker"] as? Map<*, *>)?.get("value") as? List<*>)?.map { (it as Number).toInt() } == listOf(1)
        }
    }

    /** Scrolls the criteria list to the Smoker row. */
    private fun showSmoker(main: android.app.Activity) {
        val list = main.findViewById<RecyclerView>(R.id.results_list)
        // Scrolled again until the row shows: the list's height follows the bottom bar as it hides.
        waitFor("the Smoker row shows") {
            list.scrollToPosition((list.adapter as ListAdapter<*, *>).currentList.indexOfFirst { (it as? SearchCriteriaItem.SearchCriteriaViewData)?.key == "smoker" })
            "Smoker" in AppStart.texts(main)
        }
    }
}
