/*
 * Holds the raw referrer string handed to connect callbacks.
 */
package app.install.referrer

data class InstallReferrer(val installReferrer: String)
