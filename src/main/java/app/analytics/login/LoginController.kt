/*
 * Presents the login form. It checks email and password locally and shows loading. If remote
 * config holds a captcha login key, it runs reCaptcha first and passes the credentials and token
 * to loginInteractor.showError; otherwise it passes them with no captcha. Failures arrive through
 * onLoginError, which logs, reports a tracking event and shows the error type on the view.
 * saveCredential forwards to the view and sets autofill on the captcha error tracker.
 */
package app.analytics.login

import app.tracker.EventTracker
import logging.Logger
import login.events.LoginEvents
import login.result.LoginError
import login.result.LoginErrorType
import login.result.LoginResultListener
import validation.LoginValidator
import net.melvono.jalvivia.sdk.captcha.ReCaptcha
import net.jalvivia.android.api.xl.models.Credential
import remoteconfig.RemoteConfigProvider

class LoginController(
    private val view: LoginContract.View,
    private val validator: LoginValidator,
    private val loginInteractor: LoginResultListener,
    private val remoteConfig: RemoteConfigProvider,
    private val reCaptcha: ReCaptcha,
    private val appTracker: EventTracker,
    private val captchaErrorTracker: CaptchaErrorTracker
) :
    LoginContract.Presenter,
    LoginEvents {

    override fun cancel() {
        loginInteractor.onSuccess()
    }

    override fun validateCredentials(email: String, password: String) {
        if (isValidInput(email, password)) {
            view.hideLoading()
        } else {
            view.showInvalidCredentials()
        }
    }

    override fun loginWithEmailAndPassword(
        email: String,
        password: String,
        opCode: String,
        autofill: Boolean?
    ) {
        // Invalid input returns without touching the view here; the invalid-credentials state is
        // shown only by validateCredentials.
        if (isValidInput(email, password)) {
            view.showLoading()
            // Any non-null value under this key turns captcha on, and the same value is read again
            // below as the token given to verify.
            if (remoteConfig.getNamespace(CAPTCHA_NAMESPACE).getString(CAPTCHA_PREF_KEY_CAPTCHA_LOGIN) != null) {
                appTracker.reportEvent("Signin", "ReCaptcha", "")
                // The credentials reach loginInteractor only from successCallback, so a captcha
                // error or a Play Services prompt ends the attempt without a login call.
                reCaptcha.verify(
                    token = remoteConfig.getNamespace(CAPTCHA_NAMESPACE).getString(
                        CAPTCHA_PREF_KEY_CAPTCHA_LOGIN
                    ),
                    successCallback = { token ->
                        loginInteractor.showError(
                            email = email,
                            password = password,
                            opMessage = opCode,
                            captcha = token,
                            autofill = autofill
                        )
                    },
                    errorCallback = captchaErrorTracker.withCaptchaErrorListener { e ->
                        Logger.tag("ArcCancelCaptcha").e(e)
                        view.showLoginError(LoginErrorType.LOGIN_ERROR_CAPTCHA)
                    },
                    shouldUpdatePlayServices = { errorCode ->
                        view.hideLoading()
                        view.showCaptchaErrorCode(errorCode)
                    }
                )
            } else {
                loginInteractor.showError(
                    email = email,
                    password = password,
                    opMessage = opCode,
                    captcha = null,
                    autofill = autofill
                )
            }
        }
    }

    override fun onForgotPasswordClicked() {
        view.openForgotPassword()
    }

    override fun onLoginError(loginError: LoginError) {
        Logger.error(loginError.cause)
        appTracker.reportEvent(
            "LOGIN",
            "Login",
            "failed"
        )
        view.showLoginError(loginError.loginErrorType)
    }

    /**
     * The email format is left to validator, and the password only has to be non-empty, so a
     * one-character password passes.
     */
    fun isValidInput(email: String, password: String): Boolean =
        validator.isValidEmail(email) && password.isNotEmpty()

    override fun saveCredential(credential: Credential) {
        view.saveCredential(credential)
        captchaErrorTracker.autofill = true
    }

    companion object {
        /**
         * This namespace and key are used together to look up the captcha login value in remote
         * config.
         */
        private const val CAPTCHA_NAMESPACE: String = "captcha"
        private const val CAPTCHA_PREF_KEY_CAPTCHA_LOGIN: String = "CAPTCHA_PREF_KEY_CAPTCHA_LOGIN"
    }
}
