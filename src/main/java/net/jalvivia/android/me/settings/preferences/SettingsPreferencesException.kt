/*
 * Error raised while loading preferences data, with an optional message and cause.
 */
package net.jalvivia.android.me.settings.preferences

class SettingsPreferencesException(
    message: String? = null,
    cause: Throwable? = null,
) : Throwable(message, cause)
