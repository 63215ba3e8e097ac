package app.login.repository

import api.endpoints.AccessTokenApi
import api.response.CredentialProvider
import api.response.Response2
import java.lang.reflect.Proxy
import listener.LoginListener
import login.result.LoginError
import login.result.LoginErrorType
import net.jalvivia.android.api.xl.models.Credential
import net.jalvivia.android.api.xl.models.apixl.XLResultError
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens
import net.jalvivia.android.login.core.LoginPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import presentation.LoginViewWrapper
import remoteconfig.NamedRemoteConfig
import remoteconfig.RemoteConfigProvider

/**
 * Log in with e-mail and password: the login screen's presenter, repository and view
 * wrapper as LoginModule joins them, on a stand-in token service.
 */
class LoginFlowTest {

    private var stored: Credential? = null
    private val credentials = object : CredentialProvider {
        override fun loadCredential() = stored
        override fun saveCredential(credential: Credential) { stored = credential }
        override fun clearCredential() { stored = null }
    }
    private val events = mutableListOf<Any>()
    private val view = object : LoginListener {
        override fun onSuccess() { events += "success" }
        override fun onError(loginError: LoginError) { events += loginError.loginErrorType }
        override fun onCredentials(credential: Credential) { events += credential }
    }
    private val namespace = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NamedRemoteConfig::class.java)) { _, _, _ -> null } as NamedRemoteConfig
    private val remoteConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteConfigProvider::class.java)) { _, _, _ -> namespace } as RemoteConfigProvider

    private fun login(response: Response2<JsonAccessTokens>, configurationLoaded: Boolean = true): List<Any> {
        val requests = mutableListOf<List<Any?>>()
        val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTokenApi::class.java)) { _, method, args ->
            require(method.name == "getAccessTokenWithCredential")
            requests += args.toList()
            response
        } as AccessTokenApi
        val presenter = LoginPresenter(
            LoginViewWrapper(view),
            LoginRepositoryImpl(auth, { configurationLoaded }, {}, credentials, remoteConfig)
        )
        presenter.showError("ann@example.com", "secret", "", "captcha-token", null)
        assertEquals(listOf("ann@example.com", "secret", "captcha-token", null), requests.single())
        return events
    }

    private fun refused(code: Int, error: String?) =
        Response2<JsonAccessTokens>(code, null, errorBody = error?.let { XLResultErrors(errors = listOf(XLResultError(code = it))) })

    @Test
    fun aGoodLoginSavesTheCredentialAndSucceeds() {
        assertEquals(listOf("success"), login(Response2(200, JsonAccessTokens("token", "bearer"))))
        assertEquals(Credential("ann@example.com", "secret"), stored)
    }

    @Test
    fun theServerErrorsBecomeTheScreensErrorTypes() {
        val cases = mapOf(
            refused(400, "SUSPENDED_ACCOUNT") to LoginErrorType.LOGIN_ERROR_SUSPENDED_ACCOUNT,
            refused(400, "INVALID_GRANT") to LoginErrorType.LOGIN_ERROR_BAD_CREDENTIAL,
            refused(400, "BANNED_EMAIL") to LoginErrorType.LOGIN_ERROR_ACCOUNT_BANNED,
            refused(400, "INVALID_CAPTCHA") to LoginErrorType.LOGIN_ERROR_CAPTCHA,
            refused(401, null) to LoginErrorType.LOGIN_ERROR_BAD_CREDENTIAL,
            refused(403, "SOMETHING_ELSE") to LoginErrorType.LOGIN_ERROR_BAD_CREDENTIAL,
            refused(500, null) to LoginErrorType.LOGIN_ERROR_GENERAL,
            Response2<JsonAccessTokens>(200, null) to LoginErrorType.LOGIN_ERROR_GENERAL,
        )
        for ((response, type) in cases) {
            events.clear()
            assertEquals(response.toString(), listOf(type), login(response))
        }
        assertNull(stored)
    }

    @Test
    fun aLoginWithoutConfigurationFails() {
        assertEquals(listOf(LoginErrorType.LOGIN_ERROR_GENERAL), login(Response2(200, JsonAccessTokens("t", "bearer")), configurationLoaded = false))
        assertNull(stored)
    }
}
