/*
 * Declares a public throwable carrying an optional message and cause.
 */
package net.jalvivia.android.live.audio.room.participants.core

class LiveCylaRaParticipantsException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
