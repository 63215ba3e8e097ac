/*
 * On each call, returns the shared preferences stored under a fixed name for the contact filter
 * promo state, resolving the provider anew every time.
 */
package app.home

import android.content.SharedPreferences
import app.prefs.SharedPreferencesProvider
import app.registry.Resolver

class PromoStatePreferencesProvider(
    private val injection: Resolver
) : Function0<SharedPreferences> {
    override fun invoke(): SharedPreferences =
        injection.get(SharedPreferencesProvider::class.java)
            .getPreferences("invitations_contact_filter_promo_state_name")
}
