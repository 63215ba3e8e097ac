/*
 * Receives validation outcomes: success, an invalid-account message, or a failure.
 */
package account.validation

interface AccountValidationListener {
    fun onSuccess()
    fun onInvalidAccount(errorMessage: String)
    fun onError(throwable: Throwable)
}
