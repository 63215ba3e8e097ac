/*
 * Reads one namespace from SharedPreferences first, falling back to a wrapped NamedRemoteConfig
 * when preferences hold nothing for a key. Typed getters convert get's result through
 * NamedRemoteConfigDefaults, so a stored string "42" reads back as 42 from getInt.
 */
package remoteconfig

import android.content.SharedPreferences

class SharedPrefsNamedRemoteConfig(val preferences: SharedPreferences, val namedRemoteConfig: NamedRemoteConfig):
    NamedRemoteConfig {

    override fun getBoolean(key: String): Boolean? = NamedRemoteConfig.NamedRemoteConfigDefaults.getBoolean(this, key)
    override fun getString(key: String): String? = NamedRemoteConfig.NamedRemoteConfigDefaults.getString(this, key)
    override fun getLong(key: String): Long? = NamedRemoteConfig.NamedRemoteConfigDefaults.getLong(this, key)
    override fun getInt(key: String): Int? = NamedRemoteConfig.NamedRemoteConfigDefaults.getInt(this, key)
    override fun getStringSet(key: String): Set<String>? = NamedRemoteConfig.NamedRemoteConfigDefaults.getStringSet(this, key)
    override fun getFloat(key: String): Float? = NamedRemoteConfig.NamedRemoteConfigDefaults.getFloat(this, key)

    fun getPreferenceValues(): Map<String, Any?> {
        val all = preferences.all

        // Null entries are left out so they cannot replace wrapped values in getAll.
        return buildMap {
            all.forEach {
                val value = it.value

                if (value != null) {
                    put(it.key, value)
                }
            }
        }
    }

    /**
     * A null from both preference reads means the key is absent there, so the wrapped config
     * answers.
     */
    override fun get(key: String): Any? {
        // a string set stored under the key makes getString throw
        return try {
            preferences.getString(key, null)
        } catch (e: ClassCastException) {
            preferences.getStringSet(key, null)
        } ?: namedRemoteConfig[key]
    }

    override fun getAll(): Map<String, Any?> {
        // Preference entries replace wrapped ones on shared keys.
        return namedRemoteConfig.getAll() + getPreferenceValues()
    }
}
