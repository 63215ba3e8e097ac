package net.jalvivia.android.api.xl.services

import android.util.Base64
import api.response.ApiErrorCode
import api.response.AuthExtraHeadersInterceptor
import api.response.BasicAuthInterceptor
import api.response.XlBodyErrorHelper
import app.profile.params.ProfileParamsProvider
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.auth.AuthArguments
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Log in: the token service behind the auth client's interceptors (client credentials as
 * Basic auth, extra form fields), parsing with the generated adapters, and its error mapping.
 */
@RunWith(RobolectricTestRunner::class)
class RetrofitAuthServiceTest {

    private val server = MockWebServer().apply { start() }

    private val arguments = AuthArguments("my-app", "s3cret", object : ProfileParamsProvider {
        override fun build() = mapOf("blackbox" to "bb")
    })

    private val client = OkHttpClient.Builder()
        .addInterceptor(AuthExtraHeadersInterceptor(arguments))
        .addInterceptor(BasicAuthInterceptor(arguments) { s ->
            Base64.encodeToString(s.toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE)
        })
        .build()

    private val service = RetrofitAuthService {
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun `credentials are exchanged for tokens with the client's basic auth and extra fields`() {
        server.enqueue(MockResponse().setBody(
            """{"access_token":"abc","token_type":"bearer","expires_in":3600,"enc":"e"}"""
        ))

        val response = service.getAccessTokenWithCredential("me@example.org", "pw", null)

        assertTrue(response.isSuccessful)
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

    @Test
    fun `a token payload missing a required key is a failure, not a token`() {
        server.enqueue(MockResponse().setBody("""{"access_token":"abc"}"""))

        try {
            service.getAccessTokenWithCredential("me@example.org", "pw", null)
            fail()
        } catch (e: XlException) {
            assertTrue(e.cause is JsonDataException)
            assertTrue(e.cause!!.message, e.cause!!.message!!.contains("token_type"))
        }
    }
}
