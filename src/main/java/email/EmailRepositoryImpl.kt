package email

import api.endpoints.AccountApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.account.JsonAccount
import net.jalvivia.android.api.xl.models.account.JsonAccountResponse
import net.jalvivia.android.api.xl.models.account.JsonMetas
import net.jalvivia.android.reg.form.email.core.EmailFormatException
import net.jalvivia.android.reg.form.email.core.EmailRegformException
import registration.email.EmailError
import registration.email.EmailRepository

/**
 * Checks an e-mail against the account service (as NicknameRepositoryImpl does for nicknames); a
 * normal return means the e-mail was accepted.
 */
class EmailRepositoryImpl(
    private val accountService: AccountApi
) : EmailRepository {

    override fun checkEmail(email: String) {
        val response = try {
            accountService.validateAccountFields(
                JsonAccountResponse(jsonAccount = JsonAccount(email = email), metas = JsonMetas("conversational_form"))
            )
        } catch (e: XlException) {
            throw EmailRegformException("Network error", e)
        }
        if (!response.isSuccessful()) {
            val error = response.errorBody?.errors?.firstNotNullOfOrNull { toEmailError(it.code) } ?: EmailError.OTHER
            throw EmailFormatException(error)
        }
    }

    private fun toEmailError(code: String?) = when (code) {
        "ACCOUNTS_EMAIL_NOT_BLANK" -> EmailError.NOT_BLANK
        "ACCOUNTS_EMAIL_BAD_FORMAT" -> EmailError.BAD_FORMAT
        "ACCOUNTS_EMAIL_ALREADY_EXIST" -> EmailError.ALREADY_EXIST
        "ACCOUNTS_EMAIL_DOMAIN_BLACKLISTED" -> EmailError.DOMAIN_BLACKLISTED
        else -> null
    }
}
