/*
 * Defines a Throwable with an optional message and cause, both defaulting to null.
 */
package net.jalvivia.android.me.settings.boost.core

class SettingsAccountException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
