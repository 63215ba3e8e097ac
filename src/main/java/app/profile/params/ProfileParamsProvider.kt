/*
 * Contract for supplying profile parameters as a string-to-string map.
 */
package app.profile.params

interface ProfileParamsProvider {
    fun build(): Map<String, String>
}
