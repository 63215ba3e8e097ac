/*
 * Immutable value describing a failed login: method, error type and optional cause.
 */
package login.result

data class LoginError (
    val method: LoginMethod,
    val loginErrorType: LoginErrorType,
    val cause: Throwable?,
)
