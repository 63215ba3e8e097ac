/*
 * Throwable that passes an optional message and cause straight to Throwable.
 */
package net.jalvivia.android.settings.account.core

class SettingsAccountException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
