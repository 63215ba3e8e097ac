package password

import api.endpoints.AccountApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.account.JsonAccount
import net.jalvivia.android.api.xl.models.account.JsonAccountResponse
import net.jalvivia.android.api.xl.models.account.JsonMetas
import net.jalvivia.android.reg.form.password.core.PasswordFormatException
import net.jalvivia.android.reg.form.password.core.PasswordRegformException
import passworderror.PasswordErrorCode

/**
 * Checks a password (with the nickname it must not contain) against the account service; a normal
 * return means the password was accepted.
 */
class PasswordRepository(private val accountService: AccountApi) {

    fun checkPassword(password: String, nickname: String?) {
        val response = try {
            accountService.validateAccountFields(
                JsonAccountResponse(
                    jsonAccount = JsonAccount(nickname = nickname, password = password),
                    metas = JsonMetas("conversational_form")
                )
            )
        } catch (e: XlException) {
            throw PasswordRegformException("Network error", e)
        }
        if (!response.isSuccessful()) {
            val error = response.errorBody?.errors?.firstNotNullOfOrNull { toPasswordError(it.code) }
                ?: PasswordErrorCode.OTHER
            throw PasswordFormatException(error)
        }
    }

    private fun toPasswordError(code: String?) = when (code) {
        "ACCOUNTS_PASSWORD_NOT_BLANK" -> PasswordErrorCode.NOT_BLANK
        "ACCOUNTS_PASSWORD_BAD_LENGTH" -> PasswordErrorCode.BAD_LENGTH
        "ACCOUNTS_PASSWORD_CONTAINS_SPACES" -> PasswordErrorCode.CONTAINS_SPACES
        "ACCOUNTS_PASSWORD_CONTAINS_NICKNAME" -> PasswordErrorCode.CONTAINS_NICKNAME
        "ACCOUNTS_PASSWORD_NEED_UPPERCASE" -> PasswordErrorCode.NEED_UPPERCASE
        "ACCOUNTS_PASSWORD_NEED_LOWERCASE" -> PasswordErrorCode.NEED_LOWERCASE
        "ACCOUNTS_PASSWORD_NEED_NUMBER" -> PasswordErrorCode.NEED_NUMBER
        else -> null
    }
}
