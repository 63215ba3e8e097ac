package login.result

/**
 * Why a login failed, as the login screen and its tracking tell them apart.
 */
enum class LoginErrorType {
    LOGIN_ERROR_BAD_CREDENTIAL,
    LOGIN_ERROR_SUSPENDED_ACCOUNT,
    LOGIN_ERROR_ACCOUNT_BANNED,
    LOGIN_ERROR_GENERAL,
    LOGIN_ERROR_CAPTCHA
}

typealias LoginError2 = LoginErrorType
