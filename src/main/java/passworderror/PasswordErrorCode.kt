package passworderror

/**
 * Why the registration refused a password (the account service's password codes).
 */
enum class PasswordErrorCode {
    NOT_BLANK,
    BAD_LENGTH,
    CONTAINS_SPACES,
    CONTAINS_NICKNAME,
    NEED_UPPERCASE,
    NEED_LOWERCASE,
    NEED_NUMBER,
    OTHER
}
