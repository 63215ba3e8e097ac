/*
 * Builds a MirrorPreferences over the preferencesSecure store and the named store. The same call
 * is available as an extension, a top-level function or a JVM-static method.
 */
package app.ads

import android.content.SharedPreferences
import app.prefs.SharedPreferencesProvider
import app.res5.MirrorPreferences

/**
 * Returns SharedPreferences combining the "preferencesSecure" store with the [name] store.
 */
fun SharedPreferencesProvider.createSecurePreferences(name: String): SharedPreferences {
    return MirrorPreferences(
            getPreferences("preferencesSecure"),
            getPreferences(name)
    )
}

/**
 * Without JvmName, this function would compile to the same static signature as the extension
 * above.
 */
@JvmName("createSecurePreferencesWith")
fun createSecurePreferences(provider: SharedPreferencesProvider, name: String): SharedPreferences =
    provider.createSecurePreferences(name)

object SecurePreferences {
    @JvmStatic
    fun createSecurePreferences(provider: SharedPreferencesProvider, name: String): SharedPreferences =
        provider.createSecurePreferences(name)
}
