/*
 * Declares replacing one namespace's stored values and clearing all stored config.
 */
package remoteconfig

interface RemoteConfigStore {
    fun replaceValues(namespace: String, map: Map<String, Any?>)

    fun clear()
}
