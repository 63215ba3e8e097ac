/*
 * Lets a caller receive a loaded ProfilePhotoInformation or the error.
 */
package callback

import app.profile.photo.ProfilePhotoInformation

interface ResultCallback {
    fun onSuccess(result: ProfilePhotoInformation)
    fun onError(error: Throwable)
}
