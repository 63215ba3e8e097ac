/*
 * Single-method abstraction supplying the API id string, read from resources by
 * ResourcesApiIdProvider.
 */
package configuration.preferences

fun interface ApiIdProvider {

    fun get(): String

}
