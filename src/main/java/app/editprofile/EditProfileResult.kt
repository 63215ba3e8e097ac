/*
 * The edit-profile presenter sends its view either Failure or the loaded view data.
 */
package app.editprofile

sealed class EditProfileResult {

    object Failure : EditProfileResult()

    data class ProfileSuccess(
        val editProfileViewData: EditProfileViewData
    ) : EditProfileResult()
}
