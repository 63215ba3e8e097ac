package profile.list

import android.app.Activity
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.Fragment
import net.jalvivia.android.unlogged.splash.AppStart
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import profile.ProfileCardFragment

/** The profile list's cards, as the Venus detail and search results show them: the first, then next. */
object ProfileCardsPaging {

    fun assertFirstThenNext(main: Activity, list: Fragment, first: Pair<Any, String>, second: Pair<Any, String>) {
        fun cards() = list.childFragmentManager.fragments.filterIsInstance<ProfileCardFragment>()
            .map { it.requireArguments().getString(ProfileCardFragment.ABO_ID_ARG) }
        waitFor("the first card", main) { first.second in AppStart.texts(main) }
        assertEquals(listOf(first.first.toString()), cards())

        // Until the list has loaded, next leads to the loading page.
        waitFor("the list loaded", main) { (list as ProfileListFragment<*>).viewModel.membersPageState.value != null }
        main.findViewById<Button>(app.R.id.next_profile).performClick()
        waitFor("the second card", main) { second.second in AppStart.texts(main) }
        assertEquals(second.first.toString(), cards().last())
    }

    private fun waitFor(what: String, main: Activity, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError(what + ": " + AppStart.texts(main))
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
