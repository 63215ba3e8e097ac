/*
 * Plain Throwable with an optional message and cause and no extra fields.
 */
package net.jalvivia.android.photo.upload.core

class GetPhotoFileException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
