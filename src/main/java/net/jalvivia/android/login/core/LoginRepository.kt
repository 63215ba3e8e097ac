/*
 * Declares the authentication and credential storage contract, where a failed authenticate throws
 * one of the sealed LoginException subclasses instead of returning a status.
 */
package net.jalvivia.android.login.core

import net.jalvivia.android.api.xl.models.Credential

interface LoginRepository {

    @Throws(LoginException::class)
    fun authenticate(email: String, password: String, opCode: String, captcha: String?, keepLoggedIn: Boolean?)

    /**
     * A null result means no credential, and the presenter then sends nothing.
     */
    fun getCredential(): Credential?

    fun saveCredential(credential: Credential)

    /**
     * Parameters are declared cause first but passed to Throwable as message then cause, so
     * positional callers must keep this order.
     */
    sealed class LoginException(cause: Throwable? = null, message: String? = null) : Throwable(message, cause) {

        class LoginGeneralException(cause: Throwable? = null, message: String? = null) : LoginException(cause, message)

        class LoginCredentialException(cause: Throwable? = null, message: String? = null) : LoginException(cause, message)

        class LoginAccountSuspendedException(cause: Throwable? = null, message: String? = null) : LoginException(cause, message)

        class LoginAccountBannedException(cause: Throwable? = null, message: String? = null) : LoginException(cause, message)

        class LoginCaptchaException(cause: Throwable? = null, message: String? = null) : LoginException(cause, message)
    }
}
