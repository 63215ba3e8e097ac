/*
 * Opens named preference stores for SharedPreferencesProvider in two forms: a plain private file
 * named with a _clear suffix, or an encrypted file named with an _encrypted suffix. getPreferences
 * always returns the plain store. getPreferencesOrNull returns the encrypted store, or null if
 * creating it throws.
 */
package app.res5

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import app.prefs.SharedPreferencesProvider
import timber.log.Timber

class PreferencesFactory(private val context: Context) : SharedPreferencesProvider {

    override fun getPreferences(name: String): SharedPreferences {
        return clearSharedPreferences(name)
    }

    override fun getPreferencesOrNull(name: String): SharedPreferences? {
        return createEncryptedPreferences(name)
    }

    fun clearSharedPreferences(name: String): SharedPreferences {
        // MODE_PRIVATE makes the file readable only by this app.
        return context.getSharedPreferences("${name}_clear", Context.MODE_PRIVATE)
    }

    fun createEncryptedPreferences(name: String): SharedPreferences? {
        return try {
            // The package name is passed as the master key alias. Any Throwable is logged with the
            // store name and turned into null, so callers must handle a missing store.
            EncryptedSharedPreferences.create(
                "${name}_encrypted",
                context.packageName,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (t: Throwable) {
            Timber.tag("PreferencesFactory").e(t, "Can not create encrypted shared preferences: $name")
            null
        }
    }
}
