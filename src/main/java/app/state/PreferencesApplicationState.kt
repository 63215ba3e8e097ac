/*
 * Persists the sync flag, push token, advertising ID and installation ID in a private
 * SharedPreferences file named application_state. Each property reads and writes its own key
 * through the lazily opened preferences.
 */
package app.state

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class PreferencesApplicationState(context: Context) : ApplicationStateStore {
    override var advertisingId: String?
        get() = preferences.getString(advertisingIdKey, null)
        set(value) {
            // Writing null removes the key, so the getter then returns null again. By default edit
            // applies the change to disk asynchronously.
            preferences.edit {
                putString(advertisingIdKey, value)
            }
        }

    // A null value removes the stored flag.
    override var synchronized: Boolean?
        get() = preferences.getBoolean(isSynchronizedKey, false)
        set(value) {
            // The getter returns false when the key is absent, so after a null write the property
            // reads false, never null.
            value?.let { value ->
                preferences.edit {
                    putBoolean(isSynchronizedKey, value)
                }
            } ?: run {
                preferences.edit {
                    remove(isSynchronizedKey)
                }
            }
        }

    override var pushToken: String?
        get() = preferences.getString(pushTokenKey, null)
        set(value) {
            preferences.edit {
                putString(pushTokenKey, value)
            }
        }

    override var installationId: String?
        get() = preferences.getString(installationIdKey, null)
        set(value) {
            preferences.edit {
                putString(installationIdKey, value)
            }
        }

    val preferences: SharedPreferences by lazy { context.getSharedPreferences("application_state", Context.MODE_PRIVATE) }

    companion object {
        const val advertisingIdKey: String = "advertising_id"
        const val installationIdKey: String = "installation_id"
        const val pushTokenKey: String = "push_token"
        const val isSynchronizedKey: String = "is_synchronized"
    }
}
