/*
 * Keeps a MemoryNamespaceConfig per namespace name, created on first use by any call, with
 * replaceValues filling its values and setOverrides its defaults.
 */
package remoteconfig

class MemoryRemoteConfig: RemoteConfig {
    private val namespaces = mutableMapOf<String, MemoryNamespaceConfig>()

    override fun getNamespace(namespace: String): NamedRemoteConfig = getOrCreateNamespace(namespace)

    override fun replaceValues(namespace: String, map: Map<String, Any?>) {
        // Null entries are dropped, so a key mapped to null falls back to its default.
        getOrCreateNamespace(namespace).values = map.mapNotNull {
            Pair(it.key, it.value ?: return@mapNotNull null)
        }.toMap()
    }

    override fun setOverrides(namespace: String, map: Map<String, Any?>) {
        getOrCreateNamespace(namespace).defaults = map
    }

    override fun clear() {
        for (config in namespaces.values) {
            config.clearValues()
        }

        namespaces.clear()
    }

    fun getOrCreateNamespace(namespace: String): MemoryNamespaceConfig {
        return namespaces.getOrPut(namespace) { MemoryNamespaceConfig() }
    }
}
