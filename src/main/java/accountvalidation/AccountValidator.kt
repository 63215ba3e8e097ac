/*
 * Validates an account through the remote account API and turns each failure into an exception, so
 * save returns normally only on success. An XlException from the call is wrapped in
 * AccountValidationError, then the response is checked for an error body and then for a stored
 * cause.
 */
package accountvalidation

import account.validation.AccountRepository
import api.endpoints.AccountApi
import api.response.Response2
import app.account.errors.AccountErrorMessages
import net.jalvivia.android.account.validation.core.AccountNotValidException
import net.jalvivia.android.account.validation.core.AccountValidationError
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.accounts.Accounts

class AccountValidator(
        val accountService: AccountApi,
        val errorMessage: AccountErrorMessages
) : AccountRepository {

    override fun save(account: Accounts) {
        try {
            val response = accountService.validateAccounts(account)

            // The error body is checked first, so when both are set the caller gets
            // AccountNotValidException with the mapped message rather than the cause.
            throwOnXLError(response)
            throwOnJacksonError(response)
        }
        catch (cause: XlException){
            throw AccountValidationError(cause)
        }
    }

    private fun throwOnXLError(response: Response2<*>) {
        response.errorBody?.let {
            throw AccountNotValidException(errorMessage = errorMessage.toMessage(it))
        }
    }

    private fun throwOnJacksonError(response: Response2<*>) {
        response.cause?.let {
            throw AccountValidationError(cause = it)
        }
    }

}
