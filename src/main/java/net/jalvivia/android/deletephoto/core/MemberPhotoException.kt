/*
 * Throwable subclass that only carries an optional message and cause.
 */
package net.jalvivia.android.deletephoto.core

class MemberPhotoException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
