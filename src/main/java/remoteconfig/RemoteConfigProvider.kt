/*
 * Looks up namespace configs; bracket indexing calls getNamespace.
 */
package remoteconfig

interface RemoteConfigProvider {
    fun getNamespace(namespace: String): NamedRemoteConfig

    operator fun get(namespace: String): NamedRemoteConfig = getNamespace(namespace)
}
