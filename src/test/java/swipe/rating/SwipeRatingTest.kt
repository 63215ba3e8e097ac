package swipe.rating

import api.response.Response2
import app.eventbus.EventBusImpl
import events.MutualMatchEvent
import interactions.InteractionDirection
import interactions.InteractionsApi
import interactions.InteractionsStoreImpl
import interactions.MemberListType
import net.jalvivia.android.api.xl.models.apixl.interactions.Counters
import net.jalvivia.android.api.xl.models.apixl.interactions.Interactions
import net.jalvivia.android.api.xl.models.apixl.interactions.JsonBelleVo
import net.jalvivia.android.api.xl.services.InteractionsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

/**
 * Swipe like/pass and the mutual-match check it starts: a rating is sent as a
 * "profileswipe" interaction, and only a like the server took is announced on the event bus.
 */
class SwipeRatingTest {

    private val posted = mutableListOf<Interactions>()
    private var postCode = 204
    private var fetches = 0
    private var fetchCode = 200

    private val service = object : InteractionsService {
        override fun postInteractions(interactions: Interactions): Response2<Void> = Response2<Void>(postCode, null).also { posted += interactions }
        override fun getInteractionsByMember(pushId: String): Response2<Interactions> {
            fetches++
            return Response2(fetchCode, if (fetchCode == 200) Interactions() else null)
        }
        override fun getCounters2(since: Boolean): Response2<Counters> = unused()
        override fun getInteractions2(list: MemberListType, direction: InteractionDirection, options: Map<String, String>?): Response2<Interactions> = unused()
        override fun getInteractionsFor(list: MemberListType, direction: InteractionDirection): Response2<Interactions> = unused()
        override fun getInteractionsList(list: MemberListType, direction: InteractionDirection): Response2<Interactions> = unused()
        override fun getMutualMatches(): Response2<JsonBelleVo> = unused()
        override fun putInteractionExclusions(memberId: String): Response2<Void> = unused()
        override fun deleteInteractionExclusions(memberId: String): Response2<Void> = unused()
        override fun putInteractionExclusionsAndConsumeQuota(memberId: String): Response2<Void> = unused()
        private fun unused(): Nothing = throw AssertionError("unexpected interactions call")
    }

    private val bus = EventBusImpl()
    private val matches = mutableListOf<MutualMatchEvent>().also { list -> bus.subscribe(MutualMatchEvent::class.java) { list += it } }
    private val store = InteractionsStoreImpl(InteractionsApi(service), bus)
    private val recorder = ProfileSwipeRecorder(store, Clock.fixed(Instant.parse("2026-12-14T10:00:00Z"), ZoneOffset.UTC))

    @Test
    fun `a like is sent as a yes and starts the mutual match check, a pass is sent as a no`() {
        recorder.rate("abo42", isLiked = true, origin = "swipe")
        recorder.rate("abo43", isLiked = false, origin = "swipe")

        assertEquals(listOf("yes", "no"), posted.map { it.interactions.single().rateStatus })
        assertEquals(listOf("profileswipe", "profileswipe"), posted.map { it.interactions.single().type })
        assertEquals(listOf(MutualMatchEvent("abo42", "swipe")), matches)
    }

    @Test
    fun `a like the server refused announces nothing`() {
        postCode = 500
        recorder.rate("abo42", isLiked = true, origin = "swipe")

        assertTrue(matches.isEmpty())
    }

    @Test
    fun `a failed fetch of my interactions reads as none and is tried again`() {
        fetchCode = 503
        assertTrue(store.get().interactions.isEmpty())
        fetchCode = 200
        store.get()
        store.get()

        assertEquals(2, fetches)
    }
}
