package flow.care

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import api.endpoints.ThreadReadApi
import api.response.ApiFactory
import app.res6.DeleteThreadViewModel
import app.res6.ThreadDeleteState
import kotlinx.coroutines.Dispatchers
import locator.ServiceLocator
import net.jalvivia.android.R
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Report a member, block them, delete a thread, on the backend replacement: the care
 * dialog's pages from the reason to the blocked member, and the inbox's thread deletion.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SolraNexDialogFragmentTest {

    private val state = BackendApplication.backend.state
    private val me get() = state.members.values.first { it.nickname == "Camille" }
    private val louis get() = state.members.values.first { it.nickname == "Louis" }
    private val ines get() = state.members.values.first { it.nickname == "Ines" }

    private fun waitFor(condition: () -> Boolean) = LoggedIn.waitFor("waited 10 s", condition = condition)

    @Before
    fun logIn() {
        LoggedIn.loginThroughApi()
    }

    @Test
    fun theReportReachesTheBackendAndTheThanksPageBlocksTheMember() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = SolraNexDialogFragment.newInstance(
            SolraNexViewData(louis.id.toString(), "Louis", isMemberMale = true), SolraNexOrigin.PROFILE
        )
        dialog.show(activity.supportFragmentManager, "care")
        shadowOf(Looper.getMainLooper()).idle()

        with(dialog.binding) {
            reasonsList.reasonGroup.check(R.id.p_radio_harasser)
            reasonsList.validateButton.performClick()
            assertEquals(1, flipper.displayedChild)
            edit.reportContentEdit.setText("He keeps insulting me")
            edit.sendButton.performClick()
            waitFor { flipper.displayedChild == 2 }
            assertEquals(Triple(me.id, louis.id, "[Profile] harasser - He keeps insulting me"),
                state.reports.last().let { (from, to, report) -> Triple(from, to, report["reason"]) })

            block.blockedThanksButton.performClick()
            waitFor { flipper.displayedChild == 3 }
            assertTrue((me.id to louis.id) in state.blocks)
            assertEquals(activity.getString(R.string.blocked_success_title_male, "Louis"), blocked.blockedText.text.toString())
        }
        state.unblock(me, louis)
    }

    @Test
    fun deletingAThreadRemovesItOnTheBackend() {
        state.send(ines, me, "text", "Hello Camille", null)
        var result: ThreadDeleteState? = null
        DeleteThreadViewModel(Dispatchers.IO, ServiceLocator.get(ApiFactory::class.java).create(ThreadReadApi::class.java))
            .delete(arrayOf(ines.id.toString())) { result = it }
        waitFor { result != null }
        assertEquals(ThreadDeleteState.Success, result)
        assertEquals(null, state.threadWith(me.id, ines.id))
    }
}
