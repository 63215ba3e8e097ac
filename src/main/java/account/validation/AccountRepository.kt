/*
 * Persistence contract for an Accounts value; save can reject it by throwing
 * AccountValidationError or AccountNotValidException.
 */
package account.validation

import net.jalvivia.android.account.validation.core.AccountNotValidException
import net.jalvivia.android.account.validation.core.AccountValidationError
import net.jalvivia.android.api.xl.models.apixl.accounts.Accounts

interface AccountRepository {
    @Throws(AccountValidationError::class, AccountNotValidException::class)
    fun save(account: Accounts)
}
