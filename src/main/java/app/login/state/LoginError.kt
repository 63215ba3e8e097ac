/*
 * Wraps a login error type; every type except banned account is retryable.
 */
package app.login.state

import login.result.LoginError2

class LoginError(val errorType: LoginError2) {
    var isRetryable = false
        private set

    init {
        this.isRetryable = errorType !== LoginError2.LOGIN_ERROR_ACCOUNT_BANNED
    }
}
