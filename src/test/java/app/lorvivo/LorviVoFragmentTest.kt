package app.lorvivo

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import api.response.ApiFactory
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import app.members.paging.PagedMemberStoreImpl
import app.navigation.AppRouter
import interactions.InteractionDirection
import interactions.MemberListType
import locator.ServiceLocator
import net.jalvivia.android.api.xl.services.InteractionsService
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.R
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigProvider

/**
 * Blocked profiles (job 34): the settings' blocked-profiles screen lists the member blocked, and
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
        val apiFactory = ServiceLocator.get(ApiFactory::class.java)
        LoggedIn.loginThroughApi()
        val state = BackendApplication.backend.state
        val louis = state.members.values.first { it.nickname == "Louis" }
        val blockStore = ServiceLocator.get(ServiceBlockStore::class.java)
        blockStore.putBlock(louis.id.toString())

        val blocked = LorviVoFragment(
            ServiceLocator.get(DispatcherProvider::class.java),
            ServiceLocator.get(AppRouter::class.java),
            blockStore,
            PagedMemberStoreImpl(
                apiFactory.create(InteractionsService::class.java),
                MemberListType.BLOCKED_PROFILES,
                InteractionDirection.SENT
            ),
            ServiceLocator.get(RemoteConfigProvider::class.java)
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, blocked).commitNow()

        val louisRow = { blocked.requireView().find { it is TextView && it.text.contains("Louis") } }
        waitFor { louisRow() != null }
        assertNotNull(louisRow())
        blocked.requireView().find { it.id == R.id.simpleMemberUnblockButton }!!.performClick()
        waitFor { state.blocks.isEmpty() && louisRow() == null }
        assertEquals(0, state.blocks.size)
        assertEquals(null, louisRow())
        // With no one left, the list's empty card says so.
        val empty = activity.getString(R.string.layouts_blocked_empty_title)
        waitFor { blocked.requireView().find { it is TextView && it.text == empty } != null }
    }
}
