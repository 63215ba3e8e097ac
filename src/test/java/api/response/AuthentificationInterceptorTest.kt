package api.response

import net.jalvivia.android.api.xl.interfaces.Authorization
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthentificationInterceptorTest {

    private val server = MockWebServer().apply { start() }

    private class FakeAuthorization : Authorization {
        val calls = mutableListOf<Pair<Boolean, Boolean>>()
        override fun fetchAccessTokens(forceRefresh: Boolean, allowStale: Boolean): JsonAccessTokens {
            calls += forceRefresh to allowStale
            return JsonAccessTokens(if (forceRefresh) "fresh" else "stale", "bearer")
        }
    }

    private val authorization = FakeAuthorization()
    private val client = OkHttpClient.Builder().addInterceptor(AuthentificationInterceptor(authorization)).build()

    @After
    fun tearDown() = server.shutdown()

    private fun get(path: String) = client.newCall(Request.Builder().url(server.url(path)).build()).execute()

    @Test
    fun `a 401 is retried once with refreshed tokens`() {
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("{}"))

        val response = get("/members/me")

        assertEquals(200, response.code)
        assertEquals("Bearer stale", server.takeRequest().getHeader("Authorization"))
        assertEquals("Bearer fresh", server.takeRequest().getHeader("Authorization"))
        assertEquals(listOf(false to false, true to false), authorization.calls)
    }

    @Test
    fun `only listed endpoints may go out without a session`() {
        server.enqueue(MockResponse().setBody("{}"))
        server.enqueue(MockResponse().setBody("{}"))

        get("/configurations")
        get("/configurations/other")

        assertEquals(listOf(false to true, false to false), authorization.calls)
        assertTrue(server.requestCount == 2)
    }
}
