/*
 * Error type with an optional message and cause, extending Throwable directly rather than
 * Exception.
 */
package net.jalvivia.android.discover.live.rooms.repository

class LiveRoomsException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
