/*
 * A Throwable subclass whose message and cause are optional and default to null.
 */
package net.jalvivia.android.live.video.room.member

@Suppress("unused")
class VideoRoomParticipantException(
    message: String? = null,
    throwable: Throwable? = null,
) : Throwable(message, throwable)
