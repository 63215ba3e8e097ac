/*
 * Validates an account by saving it through the repository and reporting success or either
 * declared failure type to the listener instead of throwing; any other exception propagates.
 */
package account.validation

import net.jalvivia.android.account.validation.core.AccountNotValidException
import net.jalvivia.android.account.validation.core.AccountValidationError
import net.jalvivia.android.api.xl.models.apixl.accounts.Accounts

class AccountValidatorImpl(
    val repository: AccountRepository,
    val listener: AccountValidationListener,
) : AccountValidator {

    override fun validate(account: Accounts) {
        try {
            repository.save(account)
            // Reached only if save returned normally; exceptions of the caught types thrown from
            // here are routed too.
            listener.onSuccess()
        } catch (e: AccountNotValidException) {
            listener.onInvalidAccount(e.errorMessage)
        } catch (e: AccountValidationError) {
            listener.onError(e)
        }
    }
}
