/*
 * Receives the outcome of a profile load: the profile or the failure.
 */
package profile.edit

import app.profile.edit.EditProfile

interface EditProfileView {
    fun onSuccess(editProfile: EditProfile)
    fun onError(throwable : Throwable)
}
