/*
 * Contract for deleting one photo by id; callers must handle DeletePhotoException and
 * InterruptedException.
 */
package net.jalvivia.android.deletephoto.core

interface DeletePhotoRepository {

    class DeletePhotoException(cause: Throwable? = null, message: String? = null) : Throwable(message, cause)

    @Throws(DeletePhotoException::class, InterruptedException::class)
    fun deletePhoto(photoId: String)
}
