/*
 * A Throwable carrying an optional message and cause, both defaulting to null.
 */
package net.jalvivia.android.app.core

class ProfileGalleryException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
