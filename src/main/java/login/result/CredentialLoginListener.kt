/*
 * Callback contract delivering a credential, a cancellation, or a login error.
 */
package login.result

import net.jalvivia.android.api.xl.models.Credential

interface CredentialLoginListener {

    fun onCredential(credential: Credential)

    fun onCancel()

    fun onError(loginError: LoginError)
}
