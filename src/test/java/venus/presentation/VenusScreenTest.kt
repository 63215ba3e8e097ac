package venus.presentation

import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Venus link opens the Venus selection in the logged-in host, which lists the members
 * the backend picks for camille (the men she looks for).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class VenusScreenTest {

    @After
    fun close() = LoggedIn.close()

    @Test
    fun theVenusLinkListsTheMembersPickedForTheMember() {
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.venusNavigation.createDefaultIntent())
        assertEquals("venus", LoggedIn.host(main).navController.currentDestination?.route)
        assertTrue(LoggedIn.screen(main) is VenusFragment)

        LoggedIn.waitFor("Louis and Hugo are listed") { AppStart.texts(main).containsAll(listOf("Louis", "Hugo")) }
        assertTrue(AppStart.texts(main).toString(), "Ines" !in AppStart.texts(main))
    }

    @Test
    fun aTapOnAMembersRowOpensHerCardWithoutLikingHer() {
        LoggedIn.start()
        val camille = LoggedIn.member("camille@example.org")
        val louis = LoggedIn.member("louis@example.org")
        val main = LoggedIn.openMain(LoggedIn.router.venusNavigation.createDefaultIntent())
        LoggedIn.waitFor("Louis is listed") { "Louis" in AppStart.texts(main) }
        LoggedIn.tapText(main.window.decorView, "Louis")

        assertEquals(LoggedIn.router.venusNavigation.createIntentFor(louis.id.toString()).data, shadowOf(main).nextStartedActivity?.data)
        assertFalse(LoggedIn.state.liked(camille.id, louis.id))
    }

    /** The buttons of [name]'s row: the message button, then the like button. */
    private fun rowButtons(main: android.app.Activity, name: String): android.view.ViewGroup {
        val shown = ArrayList<android.view.View>().also { main.window.decorView.findViewsWithText(it, name, android.view.View.FIND_VIEWS_WITH_TEXT) }.single()
        val row = generateSequence(shown) { it.parent as? android.view.View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }
        return row.findViewById(members.list.R.id.simpleMemberInteractions)
    }

    /** The message button of a member's row opens the conversation with him (it did nothing). */
    @Test
    fun theMessageButtonOfARowOpensTheConversation() {
        LoggedIn.start()
        val louis = LoggedIn.member("louis@example.org")
        val main = LoggedIn.openMain(LoggedIn.router.venusNavigation.createDefaultIntent())
        LoggedIn.waitFor("Louis is listed") { "Louis" in AppStart.texts(main) }
        rowButtons(main, "Louis").getChildAt(0).performClick()

        val link = shadowOf(main).nextStartedActivity?.data
        assertEquals("/inbox/thread/${louis.id}", link?.path)
        assertEquals("VEN", link?.getQueryParameter("event_origin"))
    }

    /** The like button of a member's row likes him; his row then shows him liked, its like button off (it stayed on, a second tap liked again). */
    @Test
    fun theLikeButtonOfARowLikesHimAndTheRowShowsIt() {
        LoggedIn.start()
        val camille = LoggedIn.member("camille@example.org")
        val louis = LoggedIn.member("louis@example.org")
        val main = LoggedIn.openMain(LoggedIn.router.venusNavigation.createDefaultIntent())
        LoggedIn.waitFor("Louis is listed") { "Louis" in AppStart.texts(main) }
        val like = { rowButtons(main, "Louis").let { it.getChildAt(it.childCount - 1) } }
        like().performClick()

        LoggedIn.waitFor("the like reaches the backend") { LoggedIn.state.liked(camille.id, louis.id) }
        LoggedIn.waitFor("his row shows him liked") { like().isSelected && !like().isEnabled }
    }

    /** No member to pick: the empty page's button opens the search criteria (it did nothing). */
    @Test
    fun theEmptyPagesButtonOpensTheSearchCriteria() {
        LoggedIn.member("camille@example.org").genderSearch = listOf("none")
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.venusNavigation.createDefaultIntent())
        val cta = main.getString(app.R.string.layouts_empty_card_cta)
        LoggedIn.waitForTexts(main, cta)
        LoggedIn.tapText(main.window.decorView, cta)

        assertEquals(LoggedIn.router.searchNavigation.createCriteriaIntent().data, shadowOf(main).nextStartedActivity?.data)
    }

    /** The backend fails: the error page tells it and its Retry, once the backend answers again, lists the members. */
    @Test
    fun whenTheBackendFailsTheErrorPageRetries() {
        LoggedIn.start()
        val main = LoggedIn.openFailingThenRetry(LoggedIn.router.venusNavigation.createDefaultIntent(), Regex("GET /members/.*"))
        LoggedIn.waitFor("Louis and Hugo are listed") { AppStart.texts(main).containsAll(listOf("Louis", "Hugo")) }
    }
}
