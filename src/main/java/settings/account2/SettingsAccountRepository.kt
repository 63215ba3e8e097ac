/*
 * Blocking account source whose @Throws lets Java callers see the checked failure.
 */
package settings.account2

import net.jalvivia.android.settings.account.core.SettingsAccountException

interface SettingsAccountRepository {
    @Throws(SettingsAccountException::class)
    fun getAccount(): SettingsAccount
}
