package api.response

/**
 * This enum is used to deserialize error codes contains in Json responses.
 */
enum class ApiErrorCode(val code: String) {
    BAD_REQUEST("BAD_REQUEST"),
    SUSPENDED_ACCOUNT("SUSPENDED_ACCOUNT"),
    INVALID_GRANT("INVALID_GRANT"),
    CAPTCHA_TOKEN_NOT_RECEIVED("CAPTCHA_TOKEN_NOT_RECEIVED"),
    INVALID_CAPTCHA("INVALID_CAPTCHA"),
    BANNED_IP("BANNED_IP"),
    BANNED_EMAIL("BANNED_EMAIL"),
    /**
     * The fallback value for an error code that is missing or not recognised.
     */
    NULL("");
}
