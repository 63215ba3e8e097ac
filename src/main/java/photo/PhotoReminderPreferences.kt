/*
 * Implements PhotoReminderStore by keeping the "don't ask" flag in SharedPreferences under
 * PREF_KEY, reading false when the key is absent. The preferences object is created lazily from
 * the injected initializer on the first read or write.
 */
package photo

import android.content.SharedPreferences

class PhotoReminderPreferences(sharedPreferencesInitializer: () -> SharedPreferences) :
    PhotoReminderStore {

    private val preferences: Lazy<SharedPreferences> = lazy(sharedPreferencesInitializer)

    fun getPreferences() = preferences.value

    override fun setDontAsk(dontAsk: Boolean) {
        // The safe calls skip the write if edit() yields null, and apply() commits in the
        // background.
        getPreferences().edit()?.putBoolean(PREF_KEY, dontAsk)?.apply()
    }

    override fun isDontAsk() = getPreferences().getBoolean(PREF_KEY, false)

    companion object {
        const val PREF_KEY = "PhotoReminderDontAsk"
    }
}
