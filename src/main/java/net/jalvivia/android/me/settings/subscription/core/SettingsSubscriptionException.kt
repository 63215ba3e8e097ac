/*
 * Throwable subclass with an optional message and an optional wrapped cause.
 */
package net.jalvivia.android.me.settings.subscription.core

class SettingsSubscriptionException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
