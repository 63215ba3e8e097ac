package app.analytics.login

import app.tracker.CustomEventTracker
import app.tracker.EventTracker
import java.lang.reflect.Proxy
import login.result.LoginResultListener
import net.melvono.jalvivia.sdk.captcha.ReCaptcha
import org.junit.Assert.assertEquals
import org.junit.Test
import remoteconfig.NamedRemoteConfig
import remoteconfig.RemoteConfigProvider
import validation.LoginValidator

/**
 * The login form's rules: what is sent, when the captcha is asked first, and what the screen shows.
 */
class LoginControllerTest {

    private val shown = mutableListOf<String>()
    private val logins = mutableListOf<List<Any?>>()

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: arrayOf()) } as T

    private fun controller(siteKey: String?, captcha: (ReCaptcha.SuccessCallback, ReCaptcha.ErrorCallback, ReCaptcha.UpdatePlayServicesCallback) -> Unit = { _, _, _ -> }): LoginController {
        val view = proxy<LoginContract.View> { name, args -> shown += (listOf(name) + args.map { it.toString() }).joinToString(" ") }
        val namespace = proxy<NamedRemoteConfig> { name, args -> if (name == "getString" && args[0] == "CAPTCHA_PREF_KEY_CAPTCHA_LOGIN") siteKey else null }
        val remoteConfig = proxy<RemoteConfigProvider> { _, _ -> namespace }
        val presenter = object : LoginResultListener {
            override fun onSuccess() = Unit
            override fun showError(email: String, password: String, opMessage: String, captcha: String?, autofill: Boolean?) {
                logins += listOf(email, password, opMessage, captcha, autofill)
            }
        }
        val reCaptcha = object : ReCaptcha {
            override fun verify(token: String?, successCallback: ReCaptcha.SuccessCallback, errorCallback: ReCaptcha.ErrorCallback, shouldUpdatePlayServices: ReCaptcha.UpdatePlayServicesCallback) {
                assertEquals(siteKey, token)
                captcha(successCallback, errorCallback, shouldUpdatePlayServices)
            }
        }
        val tracker = proxy<EventTracker> { _, _ -> null }
        return LoginController(view, LoginValidator(), presenter, remoteConfig, reCaptcha, tracker, CaptchaErrorTracker(proxy<CustomEventTracker> { _, _ -> null }))
    }

    @Test
    fun withoutCaptchaKeyTheCredentialsAreSentAtOnce() {
        controller(siteKey = null).loginWithEmailAndPassword("ann@example.com", "pw", "op")
        assertEquals(listOf(listOf("ann@example.com", "pw", "op", null, null)), logins)
        assertEquals(listOf("showLoading"), shown)
    }

    @Test
    fun aCaptchaKeyAsksTheCaptchaAndSendsItsToken() {
        controller(siteKey = "site") { success, _, _ -> success.onSuccess("token") }
            .loginWithEmailAndPassword("ann@example.com", "pw", "op", true)
        assertEquals(listOf(listOf("ann@example.com", "pw", "op", "token", true)), logins)
    }

    @Test
    fun captchaFailuresAreShownAndNothingIsSent() {
        controller(siteKey = "site") { _, error, _ -> error.onError(ReCaptcha.CaptchaException()) }
            .loginWithEmailAndPassword("ann@example.com", "pw", "op")
        controller(siteKey = "site") { _, _, update -> update.onUpdateRequired(2) }
            .loginWithEmailAndPassword("ann@example.com", "pw", "op")
        assertEquals(listOf("showLoading", "showLoginError LOGIN_ERROR_CAPTCHA", "showLoading", "hideLoading", "showCaptchaErrorCode 2"), shown)
        assertEquals(emptyList<Any>(), logins)
    }

    @Test
    fun anInvalidEmailOrEmptyPasswordSendsNothing() {
        val controller = controller(siteKey = null)
        controller.loginWithEmailAndPassword("not-an-email", "pw", "op")
        controller.loginWithEmailAndPassword("ann@example.com", "", "op")
        controller.validateCredentials("ann@example.com", "")
        controller.validateCredentials("ann@example.com", "pw")
        assertEquals(emptyList<Any>(), logins)
        assertEquals(listOf("showInvalidCredentials", "hideLoading"), shown)
    }
}
