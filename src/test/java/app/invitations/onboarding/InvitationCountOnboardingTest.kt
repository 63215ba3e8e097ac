package app.invitations.onboarding

import android.os.Looper
import api.response.Response2
import invitations4.InvitationCountState
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsMeta
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResponse
import net.jalvivia.android.api.xl.services.InvitationsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InvitationCountOnboardingTest {

    private val resources = RuntimeEnvironment.getApplication().resources

    private fun stateFor(answer: () -> Response2<JsonInvitationsResponse>): InvitationCountState? {
        val service = Proxy.newProxyInstance(
            InvitationsService::class.java.classLoader,
            arrayOf(InvitationsService::class.java)
        ) { _, method, _ ->
            if (method.name == "getInvitationsFeed") answer()
            else throw UnsupportedOperationException(method.name)
        } as InvitationsService
        val viewModel = OnboardingViewModelHolder(service, resources, Dispatchers.Unconfined).viewModel
        viewModel.load()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value
    }

    private fun total(total: Int?) = Response2(200, JsonInvitationsResponse(meta = JsonInvitationsMeta(total = total)))

    @Test
    fun theReceivedInvitationsAreCountedForTheOnboarding() {
        val state = stateFor { total(3) } as InvitationCountState.Count

        assertEquals(resources.getQuantityString(R.plurals.invitations_count, 3, 3), state.viewModel.stringToDisplay)
    }

    @Test
    fun aMissingOrNegativeTotalOrAFailedCallShowsNoCount() {
        assertSame(InvitationCountState.Idle, stateFor { total(null) })
        assertSame(InvitationCountState.Idle, stateFor { total(-1) })
        assertSame(InvitationCountState.Idle, stateFor { Response2(500, null) })
        assertSame(InvitationCountState.Idle, stateFor { throw XlException(java.io.IOException("offline")) })
    }
}
