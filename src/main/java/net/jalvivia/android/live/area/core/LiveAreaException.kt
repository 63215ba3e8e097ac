/*
 * Declares an internal throwable carrying an optional message and cause.
 */
package net.jalvivia.android.live.area.core

internal class LiveAreaException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
