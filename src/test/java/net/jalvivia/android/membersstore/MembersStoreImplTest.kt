package net.jalvivia.android.membersstore

import api.response.Response2
import app.blockstore.ServiceBlockStore
import discovery.DiscoverCategory
import interactions.InteractionsStore
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import net.jalvivia.android.api.xl.models.apixl.interactions.Interaction
import net.jalvivia.android.api.xl.models.apixl.interactions.InteractionLinks
import net.jalvivia.android.api.xl.models.apixl.interactions.Interactions
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.members.Meta
import net.jalvivia.android.api.xl.models.apixl.members.ResultMembers
import net.jalvivia.android.api.xl.services.InteractionsService
import net.jalvivia.android.api.xl.services.MembersService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * Browse the discover feed: the members store behind each discover category, its paging
 * and the members it leaves out.
 */
class MembersStoreImplTest {

    private val clock = Clock.fixed(Instant.parse("2024-02-14T10:00:00Z"), ZoneOffset.UTC)
    private val requests = mutableListOf<Pair<String, Map<String, String>>>()
    private var answer = ResultMembers()

    @Suppress("UNCHECKED_CAST")
    private val membersService = Proxy.newProxyInstance(
        MembersService::class.java.classLoader, arrayOf(MembersService::class.java)
    ) { _, method, args ->
        when (method.name) {
            "getMemberByCategory" -> {
                requests += (args[0] as String) to (args[1] as Map<String, String>)
                Response2(200, answer)
            }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as MembersService

    private val interactionsService = Proxy.newProxyInstance(
        InteractionsService::class.java.classLoader, arrayOf(InteractionsService::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as InteractionsService

    /** The member already visited "b". */
    private val interactionsStore = object : InteractionsStore {
        override fun get() = Interactions(listOf(Interaction(type = "visits", direction = "sent", links = InteractionLinks(receiver = "b"))))
        override fun sendInteractions(interactions: Interactions) = throw UnsupportedOperationException()
        override fun clear() = Unit
        override fun register(callback: () -> Unit) = Unit
        override fun unregister(callback: () -> Unit) = Unit
    }

    private val store = MembersStoreImpl(membersService, interactionsStore, ServiceBlockStore(interactionsService, clock), clock, 25, 10)

    private fun members(vararg ids: String, total: Int) =
        ResultMembers(ids.map { Member(aboId = it) }, Meta().apply { this.total = total })

    @Test
    fun `a category page leaves out visited members and the next page excludes those already shown`() {
        answer = members("a", "b", total = 5)

        val first = store.getMembersByCategory(DiscoverCategory.ONLINE)

        assertEquals(listOf("a"), first.members.map { it.aboId })
        val (category, params) = requests.single()
        assertEquals("online", category)
        assertEquals("25", params["limit"])
        assertFalse(params.containsKey("excluded_members"))
        // a member of the page is served without asking the server
        assertEquals("a", store.getMember("a").aboId)

        answer = members("c", total = 3)
        val second = store.getMembersByCategory(DiscoverCategory.ONLINE)

        assertEquals(listOf("a", "c"), second.members.map { it.aboId })
        val next = requests[1].second
        assertEquals("a", next["excluded_members"])
        assertEquals("1", next["pending_to_be_rated"])
        assertEquals("4", next["limit"])
    }

    @Test
    fun `infinite feeds lift the filters and the affinity feed keeps visited members`() {
        answer = members("a", "b", total = 2)

        store.getMembersByCategory(DiscoverCategory.INFINITE_POLARIS)
        val affinity = store.getMembersByCategory(DiscoverCategory.AFFINITY)

        assertEquals("1", requests[0].second["deactivate_filters"])
        assertEquals("infinitepolaris", requests[0].first)
        assertFalse(requests[1].second.containsKey("deactivate_filters"))
        assertEquals(listOf("a", "b"), affinity.members.map { it.aboId })
    }

    @Test
    fun `the affinity feed leaves out a member she blocked`() {
        val blocks = ServiceBlockStore(Proxy.newProxyInstance(
            InteractionsService::class.java.classLoader, arrayOf(InteractionsService::class.java)
        ) { _, method, _ ->
            if (method.name == "putInteractionExclusions") Response2<Void>(200, null) else throw UnsupportedOperationException(method.name)
        } as InteractionsService, clock)
        blocks.putBlock("a")
        answer = members("a", "b", total = 2)

        val affinity = MembersStoreImpl(membersService, interactionsStore, blocks, clock, 25, 10)
            .getMembersByCategory(DiscoverCategory.AFFINITY)

        assertEquals(listOf("b"), affinity.members.map { it.aboId })
    }
}
