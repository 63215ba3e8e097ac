package genderchange

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import api.endpoints.AccountApi
import api.endpoints.GenderChangeApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.navigation.AppRouter
import app.tracker.EventTracker
import com.google.android.material.chip.Chip
import genderchange2.GenderChangeAdapter
import genderchange2.GenderChangeViewData
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigProvider

/**
 * Change gender: the screen shows the member's gender and gender searched from the
 * account; choosing others and sending makes a gender change request to customer care.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class GenderChangeTest {

    private fun waitFor(condition: () -> Boolean) = LoggedIn.waitFor("waited 10 s", condition = condition)

    private fun RecyclerView.chips() = (0 until childCount).map { getChildAt(it) as Chip }

    @Test
    fun theCheckedChipsAreSentAsTheGenderChangeRequest() {
        val backend = BackendApplication.backend
        LoggedIn.login()
        val api = ServiceLocator.get(ApiFactory::class.java)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = GenderChangeFragment(
            ServiceLocator.get(AppRouter::class.java),
            ServiceLocator.get(RemoteConfigProvider::class.java),
            ServiceLocator.get(EventTracker::class.java),
        ) {
            GenderChangeViewModelFactory(
                ServiceLocator.get(DispatcherProvider::class.java),
                api.create(AccountApi::class.java),
                api.create(GenderChangeApi::class.java),
                activity.resources,
            )
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val genders = screen.requireView().findViewById<RecyclerView>(Resources2.Ids.list)
        val searched = screen.requireView().findViewById<RecyclerView>(Resources2.Ids.second_list)
        waitFor { searched.childCount == 3 }

        assertEquals(listOf(false, true), genders.chips().map { it.isChecked })
        assertEquals(listOf(true, false, false), searched.chips().map { it.isChecked })

        searched.chips()[2].performClick()
        waitFor { !searched.chips()[0].isChecked }
        screen.requireView().findViewById<View>(Resources2.Ids.list_button).performClick()
        val member = backend.state.members.values.first { it.email == "camille@example.org" }
        waitFor { "gender_change" in member.documents }

        assertEquals(mapOf("gender" to "F", "gender_search" to listOf("M", "F")), member.documents["gender_change"])
    }

    /** A chip whose checked state changes keeps its place and is updated, not removed and inserted again. */
    @Test
    fun aChipCheckedIsUpdatedInPlace() {
        val adapter = GenderChangeAdapter()
        val changes = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { changes += "changed $positionStart" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { changes += "inserted $positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { changes += "removed $positionStart" }
        })
        val man = GenderChangeViewData("M", "Man", isChecked = false)
        adapter.submitList(listOf(man))
        var done = false
        adapter.submitList(listOf(man.copy(isChecked = true))) { done = true }
        waitFor { done }

        assertEquals(listOf("inserted 0", "changed 0"), changes)
    }
}
