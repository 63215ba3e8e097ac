package net.jalvivia.android.app.network.webservices

import android.util.Base64
import api.response.ApiErrorCode
import api.response.XlBodyErrorHelper
import app.profile.params.ProfileParamsProvider
import net.jalvivia.android.api.xl.auth.AuthArguments
import net.jalvivia.android.api.xl.services.RetrofitAuthService
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Log in as the app joins it: the auth client and Retrofit of RetrofitApiModule, on a base
 * URL made of a scheme and an authority with a port, and the token service.
 */
@RunWith(RobolectricTestRunner::class)
class AuthClientTest {

    private val server = MockWebServer().apply { start() }
    private val module = RetrofitApiModule()
    private val context = RuntimeEnvironment.getApplication()

    private val arguments = AuthArguments("my-app", "s3cret", object : ProfileParamsProvider {
        override fun build() = mapOf("blackbox" to "bb")
    })

    private val service = RetrofitAuthService {
        module.provideRetrofit(
            "http",
            "${server.hostName}:${server.port}",
            null,
            module.provideAuthClient(context, AppInfo(context.resources, "1.0"), arguments),
            module.provideMoshi()
        )
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun `credentials are exchanged for tokens with the client's basic auth and extra fields`() {
        server.enqueue(MockResponse().setBody(
            """{"access_token":"abc","token_type":"bearer","expires_in":3600,"enc":"e"}"""
        ))

        val response = service.getAccessTokenWithCredential("me@example.org", "pw", null)

        assertTrue(response.isSuccessful())
        assertEquals("abc", response.body!!.accessToken)
        assertEquals(3600, response.body!!.expiresIn)
        assertEquals("e", response.body!!.enc)
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/oauth/accesstokens", request.path)
        val basic = Base64.encodeToString("my-app:s3cret".toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE)
        assertEquals("Basic $basic", request.getHeader("Authorization"))
        val form = request.body.readUtf8()
        assertTrue(form, form.contains("username=me%40example.org"))
        assertTrue(form, form.endsWith("blackbox=bb"))
    }

    @Test
    fun `a refused login comes back as parsed API errors`() {
        server.enqueue(MockResponse().setResponseCode(400).setBody(
            """{"code":400,"message":"bad","errors":[{"status":400,"code":"INVALID_GRANT"}]}"""
        ))
        server.enqueue(MockResponse().setResponseCode(502))

        val refused = service.getAccessTokenWithCredential("me@example.org", "wrong", null)
        val unavailable = service.getAccessTokenWithCredential("me@example.org", "pw", null)

        assertEquals(400, refused.code)
        assertEquals(null, refused.body)
        assertEquals(ApiErrorCode.INVALID_GRANT, XlBodyErrorHelper.fromErrors(refused.errorBody!!))
        assertEquals("Client error", refused.cause!!.message)
        // The token service marks every 5xx as a server error.
        assertEquals(502, unavailable.code)
        assertEquals("Server error", unavailable.cause!!.message)
    }
}
