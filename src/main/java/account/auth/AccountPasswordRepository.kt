/*
 * Changes the signed-in account's password through AccountApi and returns the access tokens from
 * the response. modifyPassword first loads the current account and rejects the request if its
 * e-mail differs from the request's, and only then sends the change. A server error body becomes
 * CannotModifyPasswordException with a message built by AccountErrorMessages. A failure cause, a
 * missing body or an XlException become ModifyPasswordError.
 */
package account.auth

import api.endpoints.AccountApi
import app.account.errors.AccountErrorMessages
import app.password.ModifyPasswordRequest
import app.password.PasswordRepository
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultError
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.accounts.PasswordChange
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens
import net.jalvivia.android.app.account.password.core.CannotModifyPasswordException
import net.jalvivia.android.app.account.password.core.ModifyPasswordError

class AccountPasswordRepository(
    val accountService: AccountApi,
    val errorMessage: AccountErrorMessages
) : PasswordRepository {

    override fun modifyPassword(request: ModifyPasswordRequest): JsonAccessTokens {
        try {
            // A null body or account yields a null e-mail here, so the check below rejects the
            // request unless request.email is also null.
            val accountResponse = accountService.getMeAccount().body

            // The request's e-mail must be the one of the current account
            if (accountResponse?.jsonAccount?.email != request.email) {
                throw CannotModifyPasswordException(
                    errorMessage.toMessage(
                        XLResultErrors(errors = listOf(XLResultError(code = ERROR_MESSAGE_EMAIL)))
                    )
                )
            }

            val response = accountService.changePassword(PasswordChange(request.password, request.newPassword))

            // The error body is checked before the cause, so a response carrying both reports the
            // server's error message.
            response.errorBody?.let {
                throw CannotModifyPasswordException(errorMessage.toMessage(it))
            }
            response.cause?.let {
                throw ModifyPasswordError(it)
            }
            return response.body ?: throw ModifyPasswordError("no access token")
        } catch (exception: XlException) {
            throw ModifyPasswordError(exception)
        }
    }

    companion object {
        /**
         * This code is passed through the same errorMessage mapping as server errors, so an e-mail
         * mismatch is worded like an API result error.
         */
        const val ERROR_MESSAGE_EMAIL = "ACCOUNTS_EMAIL_BAD_FORMAT"
    }

}
