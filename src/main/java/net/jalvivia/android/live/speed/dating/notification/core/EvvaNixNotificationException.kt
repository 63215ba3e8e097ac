/*
 * A Throwable with an optional message and cause, both null by default.
 */
package net.jalvivia.android.live.speed.dating.notification.core

@Suppress("unused")
class EvvaNixNotificationException(
    message: String? = null,
    throwable: Throwable? = null,
) : Throwable(message, throwable)
