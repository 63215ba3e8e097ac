/*
 * Answers the isOnGpb check, throwing SettingsIsOnGpbException on failure; true hides boosts.
 */
package settings.boost2

import net.jalvivia.android.me.settings.boost.core.SettingsIsOnGpbException

interface SettingsIsOnGpbRepository {
    @Throws(SettingsIsOnGpbException::class)
    fun isOnGpb(): Boolean
}
