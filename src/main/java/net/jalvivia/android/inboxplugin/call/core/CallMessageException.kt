/*
 * Throwable subclass whose message and cause are both optional, defaulting to null.
 */
package net.jalvivia.android.inboxplugin.call.core

class CallMessageException(message: String? = null, cause: Throwable? = null) : Throwable(
    message,
    cause
)
