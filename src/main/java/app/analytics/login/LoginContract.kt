/*
 * Defines the two sides of the login screen: the presenter takes form input and login requests,
 * and the view shows loading, errors, captcha problems and credential saving.
 */
package app.analytics.login

import login.result.LoginErrorType
import net.jalvivia.android.api.xl.models.Credential

interface LoginContract {

    interface Presenter {

        fun cancel()

        fun validateCredentials(email: String, password: String)

        /**
         * autofill is null when the caller does not say whether the fields were autofilled.
         */
        fun loginWithEmailAndPassword(email: String, password: String, opCode: String, autofill: Boolean? = null)

    }

    interface View {

        fun showLoginError(loginError: LoginErrorType)

        fun hideLoading()

        fun showInvalidCredentials()

        fun showCaptchaErrorCode(errorCode: Int)

        fun openForgotPassword()

        fun saveCredential(credential: Credential)

        fun showLoading()

        fun showFormReady()
    }

}
