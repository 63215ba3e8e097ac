/*
 * Throwable subclass whose message and cause both default to null.
 */
package net.jalvivia.android.video.call.menu.toolbar.store

class VideoCallAccessStoreException(
    message: String? = null,
    cause: Throwable? = null,
) : Throwable(message, cause)
