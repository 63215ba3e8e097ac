package login.events

import login.result.LoginError
import net.jalvivia.android.api.xl.models.Credential

/**
 * What the login screen's controller does with the outcomes of a login.
 */
interface LoginEvents {
    fun onForgotPasswordClicked()
    fun onLoginError(loginError: LoginError)
    fun saveCredential(credential: Credential)
}
