package api.response

import api.endpoints.AccessTokenApi
import app.session.AccessTokensStorage
import net.jalvivia.android.api.xl.interfaces.Authorization
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class TokenManagerTest {

    private val now = 1_000_000_000L

    private val storage = object : AccessTokensStorage {
        override var tokens: JsonAccessTokens? = null
        override val isLoggedIn: Boolean get() = tokens?.enc != null
        override fun addLoginListener(listener: AccessTokensStorage.LoginListener) = Unit
        override fun addLogoutListener(listener: AccessTokensStorage.LogoutListener) = Unit
    }

    private val store = object : TokenStorage {
        var value: String? = null
        override fun getToken(): String? = value
        override fun setToken(token: String?) { value = token }
    }

    private class FakeApi(private val answer: () -> Response2<JsonAccessTokens>) : AccessTokenApi {
        val origins = mutableListOf<String>()
        override fun getAccessTokens(): Response2<JsonAccessTokens> = answer()
        override fun getAccessTokenWithCredential(username: String, password: String, captchaResponse: String?, rememberMe: Boolean?) = answer()
        override fun getAccessTokenForOrigin(origin: String, sessionOrigin: Boolean): Response2<JsonAccessTokens> {
            origins += origin
            return answer()
        }
        override fun revokeAccessTokens(accessTokens: JsonAccessTokens): Response2<Any> = Response2(200, null)
    }

    private var kicked = 0

    private fun manager(api: FakeApi) = TokenManager(storage, store, { now }, { api }, { kicked++ })

    @Test
    fun `expired tokens are exchanged for new ones with the stored enc`() {
        store.value = "enc-1"
        storage.tokens = JsonAccessTokens("old", "bearer", expires = 10, expiresIn = 3600, enc = "enc-1")
        val api = FakeApi { Response2(200, JsonAccessTokens("new", "bearer", expires = 0, expiresIn = 3600, enc = "enc-1")) }

        val tokens = manager(api).fetchAccessTokens(false, false)

        assertEquals("new", tokens.accessToken)
        assertEquals(listOf("enc-1"), api.origins)
        // The expiry is recomputed from expires_in against the clock, in epoch seconds.
        assertEquals((now / 1000 + 3600).toInt(), storage.tokens!!.expires)
    }

    @Test
    fun `a refused enc logs the user out`() {
        store.value = "enc-1"
        val api = FakeApi { Response2(401, null, cause = Throwable("Client error")) }

        try {
            manager(api).fetchAccessTokens(false, false)
            fail()
        } catch (expected: Authorization.NoTokenAvailable) {
        }

        assertNull(store.value)
        assertNull(storage.tokens)
        assertEquals(1, kicked)
    }

    @Test
    fun `a server error keeps the session`() {
        store.value = "enc-1"
        val api = FakeApi { Response2(503, null) }

        try {
            manager(api).fetchAccessTokens(true, false)
            fail()
        } catch (expected: Authorization.NoTokenAvailable) {
        }

        assertEquals("enc-1", store.value)
        assertEquals(0, kicked)
    }

    @Test
    fun `a logged request without enc fails before any call`() {
        val api = FakeApi { throw AssertionError("no call expected") }

        try {
            manager(api).fetchAccessTokens(false, false)
            fail()
        } catch (expected: Authorization.NoTokenAvailable) {
            assertTrue(api.origins.isEmpty())
        }
    }
}
