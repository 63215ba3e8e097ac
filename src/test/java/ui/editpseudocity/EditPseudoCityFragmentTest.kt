package ui.editpseudocity

import android.app.Activity
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.app.home.SettingsActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.R

/**
 * Change pseudo / city: the account router's link opens the screen in SettingsActivity with
 * the member's pseudo and city; a new pseudo, once validated, and a place from the place search are
 * saved on the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class EditPseudoCityFragmentTest {

    @Test
    fun aNewPseudoAndCityAreSaved() {
        LoggedIn.start()
        val activity = AppStart.start(LoggedIn.router.account.createEditPseudoCityIntent()) as SettingsActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as EditPseudoCityFragment
        val binding = screen.binding

        LoggedIn.waitFor("the member's pseudo and city") { binding.subhead.text.toString() == "Camille" && binding.headline.text.toString() == "Lyon" }

        binding.subhead.setText("Camilla")
        binding.headline.performClick()
        val search = shadowOf(activity).nextStartedActivityForResult
        assertEquals("net.jalvivia.android.action.SEARCH_PLACE", search.intent.action)
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, Intent()
            .putExtra("place_search.extras.id", "nantes-fr")
            .putExtra("place_search.extras.lat", 47.22)
            .putExtra("place_search.extras.lng", -1.55)
            .putExtra("place_search.extras.provider", "algolia")
            .putExtra("place_search.extras.city_short_string", "Nantes"))
        LoggedIn.waitFor("the save button") { binding.bodySmall.isEnabled }

        binding.bodySmall.performClick()
        val me = LoggedIn.member("camille@example.org")
        LoggedIn.waitFor("the backend to hold the new pseudo and city") { me.nickname == "Camilla" && me.placeId == 44109 }
        assertTrue(me.city == "Nantes")
    }
}
