package nicknameerror

/**
 * Why the registration refused a nickname (nickname.NicknameErrors maps the account service's codes).
 */
enum class NicknameErrorCode {
    NOT_BLANK,
    FORBIDDEN_NUMBERS,
    BAD_FORMAT,
    BAD_LENGTH,
    CONTAINS_SPACES,
    TOO_MANY_SPACES,
    INVALID_FIRST_CHAR,
    INVALID_CHARS,
    INVALID_WORDS,
    START_LOWERCASE,
    OTHER
}
