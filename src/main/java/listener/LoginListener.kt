package listener

import login.result.LoginError
import net.jalvivia.android.api.xl.models.Credential

/**
 * Outcome of a credential login as the login screen receives it.
 */
interface LoginListener {
    fun onSuccess()
    fun onError(loginError: LoginError)
    fun onCredentials(credential: Credential)
}
