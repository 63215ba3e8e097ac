/*
 * Extends Throwable directly and passes on the optional message and cause, both null by default.
 */
package net.jalvivia.android.video.call.menu.toolbar.core

class VideoCallAccessException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
