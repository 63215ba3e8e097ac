/*
 * A Throwable with an optional message and cause, both defaulting to null.
 */
package net.jalvivia.android.live.video.room.participants.api.core

@Suppress("unused")
class VideoRoomParticipantsException(
    message: String? = null,
    throwable: Throwable? = null,
) : Throwable(message, throwable)
