package remoteconfig

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

class PersistentRemoteConfig(val remoteConfigImpl: RemoteConfig, val context: Context): RemoteConfig {
    private var preferencesByNamespace = mutableMapOf<String, SharedPreferences>()

    override fun getNamespace(namespace: String): NamedRemoteConfig {
        return SharedPrefsNamedRemoteConfig(
            preferences = getPreferences(namespace),
            namedRemoteConfig = remoteConfigImpl.getNamespace(namespace)
        )
    }

    /**
     * Writes the in-memory copy first, then mirrors the same map, lists aside, to this
     * namespace's preferences.
     */
    override fun replaceValues(namespace: String, map: Map<String, Any?>) {
        remoteConfigImpl.replaceValues(namespace, map)

        val editor = getPreferences(namespace).edit()
        // Clearing first drops keys absent from the new map, making this a full replacement.
        editor.clear()

        map.forEach {
            // Null values are skipped, matching the in-memory store, which also drops them. Lists
            // are skipped too: preferences keep no ordered list, so the in-memory copy answers them.
            val value = it.value?.takeIf { v -> v !is List<*> } ?: return@forEach

            if (value is Set<*>) {
                editor.putStringSet(it.key, value.map(Any?::toString).toSet())
            } else if (value is Number && value.toDouble() == value.toLong().toDouble()) {
                // A whole Double such as 42.0 is stored as "42", so getInt and getLong read it back
                // as they read the in-memory number.
                editor.putString(it.key, value.toLong().toString())
            } else {
                // Non-set values are stored as strings; the typed readers parse them back, so 42
                // becomes "42".
                editor.putString(it.key, value.toString())
            }
        }

        editor.apply()
    }

    @SuppressLint("ApplySharedPref")
    override fun clear() {
        // The wrapped config is cleared, then only namespaces opened through getPreferences.
        remoteConfigImpl.clear()
        for (preferences in preferencesByNamespace.values) {
            // commit writes synchronously, so the values are gone on disk before clear returns.
            preferences.edit().clear().commit()
        }
    }

    fun getPreferences(namespace: String): SharedPreferences {
        // The prefix keeps these files apart from other preferences; namespace "ads" uses
        // "remote_config_ads".
        val name = "remote_config_$namespace"
        return preferencesByNamespace.getOrPut(name) {
            context.getSharedPreferences(name, Context.MODE_PRIVATE)
        }
    }

    override fun setOverrides(namespace: String, map: Map<String, Any?>) {
        remoteConfigImpl.setOverrides(namespace, map)
    }
}
