/*
 * Declares how a namespace's overrides are supplied as a map.
 */
package remoteconfig

interface RemoteConfigOverrides {
    fun setOverrides(namespace: String, map: Map<String, Any?>)
}
