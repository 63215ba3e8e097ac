/*
 * Declares a Throwable subclass whose optional message and cause, both null by default, go
 * straight to Throwable.
 */
package net.jalvivia.android.call.access.core

class AccessCallException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
