/*
 * Contract for validating an Accounts value; validate returns nothing.
 */
package account.validation

import net.jalvivia.android.api.xl.models.apixl.accounts.Accounts

interface AccountValidator {
    fun validate(account: Accounts)
}
