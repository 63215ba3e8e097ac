/*
 * Keeps one namespace in memory as two maps, values and defaults, and answers lookups from values
 * first. Typed getters pass get's result through the shared conversions in
 * NamedRemoteConfigDefaults.
 */
package remoteconfig

class MemoryNamespaceConfig: NamedRemoteConfig {
    var defaults: Map<String, Any?> = emptyMap()
    var values: Map<String, Any?> = emptyMap()

    override fun getBoolean(key: String): Boolean? = NamedRemoteConfig.NamedRemoteConfigDefaults.getBoolean(this, key)
    override fun getString(key: String): String? = NamedRemoteConfig.NamedRemoteConfigDefaults.getString(this, key)
    override fun getLong(key: String): Long? = NamedRemoteConfig.NamedRemoteConfigDefaults.getLong(this, key)
    override fun getInt(key: String): Int? = NamedRemoteConfig.NamedRemoteConfigDefaults.getInt(this, key)
    override fun getStringSet(key: String): Set<String>? = NamedRemoteConfig.NamedRemoteConfigDefaults.getStringSet(this, key)
    override fun getFloat(key: String): Float? = NamedRemoteConfig.NamedRemoteConfigDefaults.getFloat(this, key)

    /**
     * Defaults survive; only values are reset.
     */
    fun clearValues() {
        values = emptyMap()
    }

    override fun get(key: String): Any? {
        // A null in values falls through to defaults.
        return values[key] ?: defaults[key]
    }

    override fun getAll(): Map<String, Any?> {
        // Map addition lets values win on shared keys.
        return defaults + values
    }
}
