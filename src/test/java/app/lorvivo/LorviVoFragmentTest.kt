package app.lorvivo

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.R
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Blocked profiles: the settings' blocked-profiles screen lists the member blocked, and
 * its unblock button lifts the block on the backend and takes the row off the list, leaving the
 * list's empty card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class LorviVoFragmentTest {

    private fun waitFor(condition: () -> Boolean) = LoggedIn.waitFor("waited 10 s", condition = condition)

    private fun View.find(predicate: (View) -> Boolean): View? =
        if (predicate(this) && isShown) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(predicate) } }

    @Test
    fun theBlockedProfileIsListedAndItsUnblockButtonLiftsTheBlock() {
        val state = BackendApplication.backend.state
        val louis = state.members.values.first { it.nickname == "Louis" }
        state.block(LoggedIn.member("camille@example.org"), louis)
        LoggedIn.start()
        // The blocked profiles link the app builds (the sent likes' blocked card opens it) opens the settings' screen.
        val activity = AppStart.start(LoggedIn.router.lorviVoNavigation.createBlockedProfilesIntent()) as FragmentActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals("blocked-profiles", host.navController.currentDestination?.route)
        val blocked = host.childFragmentManager.primaryNavigationFragment as LorviVoFragment

        val louisRow = { blocked.requireView().find { it is TextView && it.text.contains("Louis") } }
        waitFor { louisRow() != null }
        blocked.requireView().find { it.id == R.id.simpleMemberUnblockButton }!!.performClick()
        waitFor { state.blocks.isEmpty() && louisRow() == null }
        // With no one left, the list's empty card says so.
        val empty = activity.getString(R.string.layouts_blocked_empty_title)
        waitFor { blocked.requireView().find { it is TextView && it.text == empty } != null }
    }
}
