/*
 * Throwable that carries an integer code alongside an optional message and cause.
 */
package net.jalvivia.android.photo.upload.core

class GetPhotoFileDefinitionException(val code: Int, message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
