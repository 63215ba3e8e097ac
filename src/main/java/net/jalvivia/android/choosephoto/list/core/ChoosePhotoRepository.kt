/*
 * Declares a source of profile photo information that signals failure by throwing its nested
 * exception, built from a cause or a message.
 */
package net.jalvivia.android.choosephoto.list.core

import app.profile.photo.ProfilePhotoInformation

interface ChoosePhotoRepository {

    @Throws(ChoosePhotoException::class)
    fun fetchPhotos(): ProfilePhotoInformation

    class ChoosePhotoException : Throwable {

        constructor(cause: Throwable?) : super(cause)

        constructor(message: String?) : super(message)
    }
}
