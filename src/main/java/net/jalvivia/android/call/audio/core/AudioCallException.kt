/*
 * Declares a Throwable subclass whose optional message and cause, both null by default, go
 * straight to Throwable.
 */
package net.jalvivia.android.call.audio.core

class AudioCallException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
