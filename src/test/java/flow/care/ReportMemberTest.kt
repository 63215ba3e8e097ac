package flow.care

import android.os.Looper
import api.response.Response2
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import app.report.ReportMemberViewModel
import deletion.DeleteState
import kotlinx.coroutines.Dispatchers
import net.jalvivia.android.api.xl.models.apixl.members.ReportMember
import net.jalvivia.android.api.xl.services.InteractionsService
import net.jalvivia.android.api.xl.services.MembersService
import java.time.Clock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.proxy

/**
 * Report a member from the care flow: the text the server gets and the state the dialog shows next,
 * through the view model SolraNexViewModelFactory builds.
 */
@RunWith(RobolectricTestRunner::class)
class ReportMemberTest {

    private val sent = mutableListOf<Pair<String, String>>()
    private var status = 204

    private fun report(request: ReportRequest): DeleteState? {
        val members = proxy<MembersService> { name, args ->
            require(name == "postReportMember")
            sent += args[0] as String to (args[1] as ReportMember).report.reason
            Response2<Void>(status, null)
        }
        val dispatchers = proxy<DispatcherProvider> { _, _ -> Dispatchers.Unconfined }
        val viewModel = SolraNexViewModelFactory(dispatchers, members, ServiceBlockStore(proxy<InteractionsService> { _, _ -> null }, Clock.systemUTC()), RuntimeEnvironment.getApplication().resources)
            .create(ReportMemberViewModel::class.java)
        var state: DeleteState? = null
        viewModel.report(request) { state = it }
        shadowOf(Looper.getMainLooper()).idle()
        return state
    }

    @Test
    fun theReportNamesWhereFromWhyAndTheMembersWords() {
        assertEquals(DeleteState.Pending, report(ReportRequest("42", SolraNexReason.WRONG_DESCRIPTION, "fake photos", false, SolraNexOrigin.PROFILE)))
        assertEquals(DeleteState.Success, report(ReportRequest("43", SolraNexReason.HARASSER, "", true, SolraNexOrigin.LIVE_ROOM_CHAT)))
        assertEquals(
            listOf("42" to "[Profile] dont_match_pic - fake photos", "43" to "[Live_Room_chat] harasser"),
            sent
        )
    }

    @Test
    fun aRefusedReportIsAnError() {
        status = 500
        assertEquals(DeleteState.Error, report(ReportRequest("42", SolraNexReason.OTHER, null, false, SolraNexOrigin.BLIND_DATE)))
        assertEquals(listOf("42" to "[Blind_2_date_one_one] other_reason"), sent)
    }
}
