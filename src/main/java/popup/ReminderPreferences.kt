/*
 * Keeps a three-state reminder dismissal flag in SharedPreferences: a missing key reads as null,
 * and setting null removes the key.
 */
package popup

import android.annotation.SuppressLint
import android.content.SharedPreferences

internal class ReminderPreferences(preferencesInitializer: () -> SharedPreferences) : UpdateReminderState {

    companion object {
        private const val REMINDER_KEY = "reminderDoNotAsk"
    }

    private val preferences by lazy(preferencesInitializer)

    override fun getDismissed(): Boolean? {
        // contains is checked first, so an absent key returns null rather than the false default.
        return if (preferences.contains(REMINDER_KEY)) {
            preferences.getBoolean(REMINDER_KEY, false)
        } else {
            null
        }
    }

    @SuppressLint("ApplySharedPref")
    override fun setDismissed(dismissed: Boolean?) {
        // The first apply is Kotlin's scope function that fills the editor. The trailing apply
        // writes the change asynchronously.
        preferences.edit()
            .apply {
                dismissed?.let { putBoolean(REMINDER_KEY, it) } ?: remove(REMINDER_KEY)
            }
            .apply()
    }
}
