package passpromo

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Remembers whether the pass promotion layer was shown, so it is shown once.
 */
class PassPromoLayerState(preferencesInitializer: () -> SharedPreferences) {

    private val preferences by lazy(preferencesInitializer)

    var isShown: Boolean
        get() = preferences.getBoolean(KEY_SHOWN, false)
        set(value) = preferences.edit { putBoolean(KEY_SHOWN, value) }

    private companion object {
        const val KEY_SHOWN = "pass_promo_layer_shown"
    }
}
