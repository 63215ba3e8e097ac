/*
 * Declares a public throwable carrying an optional message and cause.
 */
package net.jalvivia.android.live.video.room.participants.core

class VideoRoomParticipantsException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
