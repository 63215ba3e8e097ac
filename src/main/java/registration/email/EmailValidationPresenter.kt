/*
 * Receives the outcome of an e-mail check: either the failure or the accepted address.
 */
package registration.email

interface EmailValidationPresenter {
    fun showError(error: Throwable)
    fun onEmailValid(email: String)
}
