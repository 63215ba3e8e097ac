/*
 * Reports whether an account exists, throwing SettingsAccountException on failure.
 */
package settings.boost2

import net.jalvivia.android.me.settings.boost.core.SettingsAccountException

interface SettingsAccountRepository {
    @Throws(SettingsAccountException::class)
    fun hasAccount(): Boolean
}
