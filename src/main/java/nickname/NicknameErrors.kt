/*
 * Translates server error codes from nickname validation into NicknameError values.
 * NicknameRepositoryImpl calls it for each code in a failed validation response.
 */
package nickname

import nicknamecore.NicknameError

object NicknameErrors {

    /**
     * Matching is exact and case-sensitive. A null code or any unlisted string maps to OTHER,
     * which the repository treats as having no specific reason.
     */
    fun toNicknameError(code: String?) =
        when (code) {
            "ACCOUNTS_NICKNAME_NOT_BLANK" -> NicknameError.NOT_BLANK
            "ACCOUNTS_NICKNAME_FORBIDDEN_NUMBERS" -> NicknameError.FORBIDDEN_NUMBERS
            "ACCOUNTS_NICKNAME_BAD_FORMAT" -> NicknameError.BAD_FORMAT
            "ACCOUNTS_NICKNAME_BAD_LENGTH" -> NicknameError.BAD_LENGTH
            "ACCOUNTS_NICKNAME_CONTAINS_SPACES" -> NicknameError.CONTAINS_SPACES
            "ACCOUNTS_NICKNAME_TOO_MANY_SPACES" -> NicknameError.TOO_MANY_SPACES
            "ACCOUNTS_NICKNAME_INVALID_FIRST_CHAR" -> NicknameError.INVALID_FIRST_CHAR
            "ACCOUNTS_NICKNAME_INVALID_CHARS" -> NicknameError.INVALID_CHARS
            "ACCOUNTS_NICKNAME_INVALID_WORDS" -> NicknameError.INVALID_WORDS
            "ACCOUNTS_NICKNAME_START_LOWERCASE" -> NicknameError.START_LOWERCASE
            else -> NicknameError.OTHER

        }
}
