/*
 * Holds either the loaded photo grid or a loading failure for the view.
 */
package app.choosephoto.presentation

sealed class ChoosePhotoState {

    data class Pictures(val profilePicturesViewData: ProfilePicturesViewData) : ChoosePhotoState()
    object ErrorState : ChoosePhotoState()
}
