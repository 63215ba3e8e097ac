/*
 * Wraps a LoginListener so that each login outcome is logged before being passed on unchanged.
 * Successes are logged under the credential method; failures are logged under the error's own
 * method, with a short error name and the cause message. Calling onCredentials marks the session
 * as autofilled, so only outcomes reported after that call carry autofill = true, and nothing here
 * resets the flag.
 */
package app.analytics.login

import listener.LoginListener
import login.result.LoginError
import login.result.LoginErrorType
import login.result.LoginMethod
import net.jalvivia.android.api.xl.models.Credential
import app.tracker.CustomEventTracker

class LoginTrackingDecorator(
    val decorated: LoginListener,
    private val eventLogger: CustomEventTracker
) : LoginListener {

    private var autofill: Boolean = false

    override fun onSuccess() {
        eventLogger.trackEvent(
            LoginMethod.CREDENTIAL.label,
            true,
            mapOf(
                KEY_AUTOFILL to autofill
            )
        )
        decorated.onSuccess()
    }

    override fun onError(loginError: LoginError) {
        eventLogger.trackEvent(
            loginError.method.label,
            false,
            mapOf(
                KEY_AUTOFILL to autofill,
                KEY_ERROR to when (loginError.loginErrorType) {
                    LoginErrorType.LOGIN_ERROR_BAD_CREDENTIAL -> "BAD_CREDENTIAL"
                    LoginErrorType.LOGIN_ERROR_SUSPENDED_ACCOUNT -> "SUSPENDED_ACCOUNT"
                    LoginErrorType.LOGIN_ERROR_ACCOUNT_BANNED -> "ACCOUNT_BANNED"
                    LoginErrorType.LOGIN_ERROR_GENERAL -> "GENERAL"
                    // The server-side captcha failure is named CAPTCHA_SERVER, which keeps it
                    // apart from the CAPTCHA_CLIENT name the captcha tracker logs for client
                    // errors.
                    LoginErrorType.LOGIN_ERROR_CAPTCHA -> "CAPTCHA_SERVER"
                },
                KEY_MESSAGE to (loginError.cause?.message ?: "no message")
            )
        )
        decorated.onError(loginError)
    }

    override fun onCredentials(credential: Credential) {
        autofill = true
        decorated.onCredentials(credential)
    }

    companion object {
        /**
         * These keys are shared with CaptchaErrorTracker, so both kinds of login event use the
         * same field names.
         */
        const val KEY_AUTOFILL = "autofill"
        const val KEY_ERROR = "error"
        const val KEY_MESSAGE = "message"
    }

}
