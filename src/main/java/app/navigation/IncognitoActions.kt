/*
 * Holds two constant action strings, one to enable and one to disable incognito.
 */
package app.navigation

object IncognitoActions {
    const val ACTION_ENABLE_INCOGNITO = "ACTION_ENABLE_INCOGNITO"
    const val ACTION_DISABLE_INCOGNITO = "ACTION_DISABLE_INCOGNITO"
}
