/*
 * Supplies the boost settings wrapper, throwing SettingsBoostException on failure.
 */
package settings.boost2

import net.jalvivia.android.me.settings.boost.core.SettingsBoostException

interface SettingsBoostRepository {
    @Throws(SettingsBoostException::class)
    fun getSettingsBoost(): SettingsBoost
}
