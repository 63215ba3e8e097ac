/*
 * Declares an internal throwable carrying an optional message and cause.
 */
package net.jalvivia.android.live.audio.rooms.core

internal class LiveAudioRoomsException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
