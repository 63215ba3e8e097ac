/*
 * Throwable subclass that carries an optional message and an optional cause.
 */
package net.jalvivia.android.me.settings.zen.core

class SettingsEligibilityException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
