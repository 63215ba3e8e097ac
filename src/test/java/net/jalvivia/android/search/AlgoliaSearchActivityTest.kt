package net.jalvivia.android.search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import locator.ServiceLocator
import net.jalvivia.android.algolia.R
import net.jalvivia.android.api.xl.services.AlgoliaPlacesServiceProvider
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.app.home.SettingsActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import remoteconfig.RemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.R as SettingsR
import ui.editpseudocity.EditPseudoCityFragment

/**
 * Pick a city: the pseudo/city screen opens the place search (the SEARCH_PLACE action),
 * a typed city lists the matching places of the Algolia Places stand-in, and the tapped place goes
 * back to the screen, which shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class AlgoliaSearchActivityTest {

    @After
    fun close() {
        AlgoliaPlacesServiceProvider.baseUrl = AlgoliaPlacesServiceProvider.PLACES_BASE_URL
        LoggedIn.close()
    }

    @Test
    fun aTypedCityIsFoundAndTheTappedPlaceGoesBackToTheCaller() {
        LoggedIn.start()
        AlgoliaPlacesServiceProvider.baseUrl = "http://${BackendApplication.backend.authority}/1/"
        // The Algolia values of the app's configuration, as its configuration sync stores them.
        ServiceLocator.get(RemoteConfig::class.java).replaceValues("ALGOLIA", LoggedIn.state.algoliaPlacesKeys!!)
        val settings = AppStart.start(LoggedIn.router.account.createEditPseudoCityIntent()) as SettingsActivity
        val host = settings.supportFragmentManager.findFragmentById(SettingsR.id.nav_host_fragment) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as EditPseudoCityFragment
        LoggedIn.waitFor("the member's city") { screen.binding.headline.text.toString() == "Lyon" }

        screen.binding.headline.performClick()
        val asked = shadowOf(settings).nextStartedActivityForResult
        val search = synchronized(LoggedIn.state) { // the backend held: the screen before its first answer shows neither view
            (AppStart.start(Intent(asked.intent)) as AlgoliaSearchActivity).also { search ->
                listOf(R.id.algolia_error_layout, R.id.no_result_algolia_view).forEach { assertEquals(View.GONE, search.findViewById<View>(it).visibility) }
            }
        }
        search.findViewById<EditText>(R.id.search_input).setText("nan")
        LoggedIn.waitFor("the places matching \"nan\"", Duration.ofMillis(100)) {
            AppStart.texts(search).let { "Nantes" in it && "Paris" !in it }
        }

        search.findViewById<RecyclerView>(R.id.city_recycler_view).getChildAt(0).performClick()
        assertTrue(search.isFinishing)
        val result = shadowOf(search).resultIntent
        assertEquals("nantes-fr", result.getStringExtra("place_search.extras.id"))
        shadowOf(settings).receiveResult(asked.intent, shadowOf(search).resultCode, result)
        LoggedIn.waitFor("the picked city on the screen") { screen.binding.headline.text.toString() == "Nantes" }
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
    }
}
