/*
 * Holds the app version name as a compile-time constant string.
 */
package app.network

object AppInfo {
    const val versionName: String = "4.9.0"
}
