package contact.filter.navigation

import android.content.SharedPreferences
import app.locator.ServiceLocator
import app.prefs.SharedPreferencesProvider

/**
 * Opens the preference file named "cf_alert_not_saved_state" through the global service locator on
 * each invocation.
 */
object ContactFilterPreferencesProvider : () -> SharedPreferences {
    override fun invoke(): SharedPreferences =
            ServiceLocator.resolver[SharedPreferencesProvider::class.java]
                .getPreferences("cf_alert_not_saved_state")
}
