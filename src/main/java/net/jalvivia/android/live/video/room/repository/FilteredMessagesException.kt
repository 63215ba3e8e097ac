/*
 * A Throwable subclass taking an optional message and cause, each null by default.
 */
package net.jalvivia.android.live.video.room.repository

@Suppress("unused")
class FilteredMessagesException(
    message: String? = null,
    throwable: Throwable? = null,
) : Throwable(message, throwable)
