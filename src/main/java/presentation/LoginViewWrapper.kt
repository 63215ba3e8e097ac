package presentation

import listener.LoginListener
import login.result.CredentialLoginListener
import login.result.LoginError
import net.jalvivia.android.api.xl.models.Credential

/**
 * Turns the presenter's outcomes into the view's: a stored credential is offered to the form, a
 * completed login (onCancel of the presenter) is a success.
 */
class LoginViewWrapper(private val view: LoginListener) : CredentialLoginListener {
    override fun onCredential(credential: Credential) = view.onCredentials(credential)

    override fun onCancel() = view.onSuccess()

    override fun onError(loginError: LoginError) = view.onError(loginError)
}
