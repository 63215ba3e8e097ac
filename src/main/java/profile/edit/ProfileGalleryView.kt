/*
 * Receives the result of a gallery request: the pictures or the error.
 */
package profile.edit

import profile.pictures.ProfilePicturesEntity

interface ProfileGalleryView {
    fun onSuccess(pictures : ProfilePicturesEntity)
    fun onError(throwable : Throwable)
}
