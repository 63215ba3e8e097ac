/*
 * Connects a LoginRepository to a CredentialLoginListener. onSuccess forwards any stored
 * credential. showError runs authenticate, saves the email and password, then calls onCancel, or
 * reports a CREDENTIAL LoginError when the repository throws.
 */
package net.jalvivia.android.login.core

import login.result.CredentialLoginListener
import login.result.LoginError
import login.result.LoginErrorType
import login.result.LoginMethod
import login.result.LoginResultListener
import net.jalvivia.android.api.xl.models.Credential

class LoginPresenter(private val presenter: CredentialLoginListener, private val repository: LoginRepository) : LoginResultListener {

    override fun onSuccess() {
        // Nothing reaches the listener when the repository returns no credential.
        repository.getCredential()?.let {
            presenter.onCredential(it)
        }
    }

    override fun showError(email: String, password: String, opCode: String, captcha: String?, keepLoggedIn: Boolean?) {
        try {
            repository.authenticate(email, password, opCode, captcha, keepLoggedIn)

            val credential = Credential(email = email, password = password)
            // This runs only after authenticate returns without throwing, so rejected input is
            // never saved.
            repository.saveCredential(credential)
            presenter.onCancel()
        } catch (e: LoginRepository.LoginException) {
            presenter.onError(LoginError(LoginMethod.CREDENTIAL, mapError(e), e))
        }
    }

    private fun mapError(e: LoginRepository.LoginException): LoginErrorType {
        // LoginException is sealed, so no else branch is needed, and a new subclass will not
        // compile here until it is mapped.
        return when(e) {
            is LoginRepository.LoginException.LoginGeneralException,
            -> LoginErrorType.LOGIN_ERROR_GENERAL
            is LoginRepository.LoginException.LoginCredentialException,
            -> LoginErrorType.LOGIN_ERROR_BAD_CREDENTIAL
            is LoginRepository.LoginException.LoginAccountSuspendedException,
            -> LoginErrorType.LOGIN_ERROR_SUSPENDED_ACCOUNT
            is LoginRepository.LoginException.LoginAccountBannedException,
            -> LoginErrorType.LOGIN_ERROR_ACCOUNT_BANNED
            is LoginRepository.LoginException.LoginCaptchaException,
            -> LoginErrorType.LOGIN_ERROR_CAPTCHA
        }
    }
}
