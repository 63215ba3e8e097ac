/*
 * Validates a nickname by sending it alone, tagged with the "conversational_form" meta, to the
 * account field validation endpoint. Returning normally means the server accepted it. A transport
 * failure becomes NicknameRegformException, and a rejection becomes NicknameFormatException
 * carrying the first recognised error reason.
 */
package nickname

import api.endpoints.AccountApi
import nicknamecore.NicknameError
import nicknamecore.NicknameRepository
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.account.JsonAccount
import net.jalvivia.android.api.xl.models.account.JsonAccountResponse
import net.jalvivia.android.api.xl.models.account.JsonMetas
import net.jalvivia.android.reg.form.name.core.NicknameFormatException
import net.jalvivia.android.reg.form.name.core.NicknameRegformException

class NicknameRepositoryImpl(
    private val accountService: AccountApi
) : NicknameRepository {

    override fun validateNickname(nickname: String) {
        val response = try {
            accountService.validateAccountFields(
                JsonAccountResponse(
                    jsonAccount = JsonAccount(
                        nickname = nickname
                    ),
                    metas = JsonMetas("conversational_form")
                )
            )
        } catch (e: XlException) {
            // Only XlException is wrapped here; any other exception from the call propagates
            // unchanged.
            throw NicknameRegformException("Network error", e)
        }

        if (!response.isSuccessful()) {
            // Unrecognised codes are dropped, so codes [SOMETHING_ELSE,
            // ACCOUNTS_NICKNAME_BAD_LENGTH] give BAD_LENGTH. A missing error body, an empty list
            // or only unknown codes fall back to OTHER.
            val nicknameError = response.errorBody?.errors?.mapNotNull {
                NicknameErrors.toNicknameError(it.code)?.takeIf { error -> error != NicknameError.OTHER }
            }?.firstOrNull() ?: NicknameError.OTHER
            throw NicknameFormatException(nicknameError)
        }
    }

}
