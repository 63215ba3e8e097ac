/*
 * Each invoke builds SecurePreferences named photo_reminder_state on top of the locator's
 * SharedPreferencesProvider, and the fragment passes this object as a function to
 * PhotoReminderPreferences.
 */
package photo.reminder

import app.ads.SecurePreferences
import app.prefs.SharedPreferencesProvider
import locator.ServiceLocator

object PhotoReminderPrefsProvider : () -> android.content.SharedPreferences {
    override fun invoke(): android.content.SharedPreferences {
        return SecurePreferences.createSecurePreferences(
                provider = ServiceLocator.get(SharedPreferencesProvider::class.java),
                name = "photo_reminder_state"
        )
    }
}
