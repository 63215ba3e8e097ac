/*
 * Two stateless states, Idle and Saved, for the edit-profile screen.
 */
package app.editprofile

sealed class EditProfileState {
    object Idle : EditProfileState()
    object Saved : EditProfileState()
}
