/*
 * Implements ElsaDexState on SharedPreferences obtained through the supplied initializer.
 * closedDate and stateType read and write through preference delegates under displayDateKey and
 * stateTypeKey, so each property maps to exactly one stored key.
 */
package elsadex

import android.content.SharedPreferences
import app.preferences.instantPreference
import app.preferences.stringPreference
import java.time.Instant

class ElsaDexStateStore(sharedPreferencesInitializer: () -> SharedPreferences) : ElsaDexState {

    companion object {
        const val stateNameKey = "promo_boost_state_name"
        const val displayDateKey = "display_date_promo_boost"
        const val stateTypeKey = "state_promo_boost"
    }

    val sharedPreferences by lazy(sharedPreferencesInitializer)

    override var closedDate: Instant? by sharedPreferences.instantPreference(
        key = displayDateKey,
    )

    override var stateType: String? by sharedPreferences.stringPreference(
        key = stateTypeKey,
    )

}
