/*
 * Holds the complete slot list, the isBrameDor flag and the URL of the first approved main
 * portrait.
 */
package app.choosephoto.presentation

data class ProfilePicturesViewData(
    internal val listChoosePhotoViewData: List<ChoosePhotoViewData>,
    internal val brameDorToDo: Boolean,
    internal val brameDorPictureLink: String?,
)
