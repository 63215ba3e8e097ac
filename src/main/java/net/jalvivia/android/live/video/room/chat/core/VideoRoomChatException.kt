/*
 * A Throwable carrying an optional message and cause, each defaulting to null.
 */
package net.jalvivia.android.live.video.room.chat.core

class VideoRoomChatException(
    message: String? = null,
    cause: Throwable? = null,
) : Throwable(message, cause)
