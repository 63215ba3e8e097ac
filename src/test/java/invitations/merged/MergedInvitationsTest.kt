package invitations.merged

import android.os.Looper
import api.response.Response2
import app.cache.Cache
import invitation.MergedInvitationsListViewState
import java.lang.reflect.Proxy
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import net.jalvivia.android.api.xl.models.apixl.inbox.Message
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResponse
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResult
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonProfile
import net.jalvivia.android.api.xl.services.InvitationsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MergedInvitationsTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val cache = MemoryCache()

    private fun invitation(threadId: String?, aboId: String, nickname: String, superMessage: Boolean = false) =
        JsonInvitationsResult(
            threadId = threadId,
            lastMessage = Message(id = "m-$aboId", content = "Hi, $nickname here", type = "text", senderId = aboId,
                read = false, date = OffsetDateTime.parse("2024-05-01T10:00:00Z"), direction = "received"),
            isGalbeZa = superMessage,
            profile = JsonProfile(aboId = aboId, nickname = nickname, gender = "F")
        )

    private fun viewModel(response: Response2<JsonInvitationsResponse>): MergedInvitationsListViewModel {
        val service = Proxy.newProxyInstance(
            InvitationsService::class.java.classLoader,
            arrayOf(InvitationsService::class.java)
        ) { _, method, _ ->
            if (method.name == "getAllInvitations2") response.also { it.body?.let(cache::setValue) }
            else throw UnsupportedOperationException(method.name)
        } as InvitationsService
        return MergedInvitationsListViewModel(
            Dispatchers.Unconfined,
            cache,
            service,
            MergedInvitationsMapper(resources)::mapAllInvitationsGetFirst
        )
    }

    private fun MergedInvitationsListViewModel.loaded(): MergedInvitationsListViewState? {
        viewState.observeForever {}
        loadInvitations()
        shadowOf(Looper.getMainLooper()).idle()
        return viewState.value
    }

    @Test
    fun theFirstReceivedInvitationIsShownWithItsMessage() {
        val response = JsonInvitationsResponse(results = listOf(
            invitation("t1", "11", "Alice"),
            invitation("t2", "12", "Bea")
        ))

        val state = viewModel(Response2(200, response)).loaded() as MergedInvitationsListViewState.Content

        assertEquals("11", state.aboId)
        assertEquals("t1", state.threadId)
        assertEquals("Alice", state.nickname)
        assertEquals(false, state.isGalbeza)
        assertEquals("Hi, Alice here", state.highlightedMessage.content)
        assertEquals(resources.getString(R.string.ed, "Alice"), state.header)
        assertEquals("Alice", state.solraNexViewData.nickname)
    }

    @Test
    fun superMessagesNoInvitationsAndFailuresGetTheirOwnStates() {
        val superMessage = viewModel(Response2(200, JsonInvitationsResponse(results = listOf(
            invitation("t3", "13", "Carla", superMessage = true)
        )))).loaded() as MergedInvitationsListViewState.Content
        assertEquals(resources.getString(R.string.cd, "Carla"), superMessage.header)

        assertSame(MergedInvitationsListViewState.Hidden,
            viewModel(Response2(200, JsonInvitationsResponse(results = emptyList()))).loaded())
        assertSame(MergedInvitationsListViewState.Visible, viewModel(Response2(503, null)).loaded())
        assertSame(MergedInvitationsListViewState.Visible,
            viewModel(Response2(200, JsonInvitationsResponse(results = listOf(invitation(null, "14", "Dana"))))).loaded())
    }

    @Test
    fun aThreadIsPickedFromTheLoadedInvitationsAndMarkedReadLocally() {
        val viewModel = viewModel(Response2(200, JsonInvitationsResponse(results = listOf(
            invitation("t1", "11", "Alice"),
            invitation("t2", "12", "Bea")
        ))))
        viewModel.loaded()

        viewModel.filterByThreadId("t2")
        viewModel.markAsRead()
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.viewState.value as MergedInvitationsListViewState.Content
        assertEquals("12", state.aboId)
        assertEquals(true, state.isRead)
    }

    class MemoryCache : Cache<JsonInvitationsResponse> {
        private val values = mutableMapOf<String, JsonInvitationsResponse>()
        override fun keyFor(key: String) = key
        override fun store(value: JsonInvitationsResponse, key: String) { values[key] = value }
        override fun invalidate(key: String) { values.remove(key) }
        override fun isValidFor(key: String) = key in values
        override fun evictAll() = values.clear()
        override fun getValue(key: String) = values[key]
    }
}
