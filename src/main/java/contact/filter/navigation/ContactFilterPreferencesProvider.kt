/*
 * On each call, returns the preferences file that stores the contact-filter alert-not-saved state,
 * looked up through the global service locator.
 */
package contact.filter.navigation

import android.content.SharedPreferences
import locator.ServiceLocator
import app.prefs.SharedPreferencesProvider

object ContactFilterPreferencesProvider : () -> SharedPreferences {
    override fun invoke(): SharedPreferences =
            ServiceLocator[SharedPreferencesProvider::class.java]
                .getPreferences("cf_alert_not_saved_state")
}
