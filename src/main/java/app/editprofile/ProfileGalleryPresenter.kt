/*
 * Reports the result of a profile gallery load to a view callback. A failure is logged and
 * reported as GalleryState.Error. A success is converted by mapPictures into a
 * ProfileGalleryViewData, which is wrapped in GalleryState.Loaded.
 */
package app.editprofile

import logging.Logger
import app.profile.picture.ProfilePictureViewState
import app.profile.picture.albumPhotosDisabled
import app.profile.picture.albumPhotosEnabled
import app.profile.picture.portraitPhotosDisabledFlagged
import app.profile.picture.portraitPhotosDisabledUnflagged
import app.profile.picture.portraitPhotosEnabledFlagged
import app.profile.picture.portraitPhotosEnabledUnflagged
import profile.edit.ProfileGalleryView
import profile.pictures.ProfilePictureEntity
import profile.pictures.ProfilePicturesEntity

class ProfileGalleryPresenter(
    val view: (ProfileGalleryResult) -> Unit
) : ProfileGalleryView {

    override fun onError(throwable: Throwable) {
        Logger.withTag("ProfileGalleryPresenter").error(throwable)
        view(GalleryState.Error)
    }

    override fun onSuccess(pictures: ProfilePicturesEntity) {
        view(
            GalleryState.Loaded(
                gallery = ProfileGalleryViewData(
                    pictures = mapPictures(pictures.picturesList)
                )
            )
        )
    }

    /**
     * Each grouping helper receives the full list, and their outputs are joined in a fixed order.
     * Enabled photos come before disabled ones, and within each group the order is flagged
     * portraits, unflagged portraits, then album photos. Starting from a typed emptyList gives the
     * chain its element type.
     */
    private fun mapPictures(list: List<ProfilePictureEntity>): List<ProfilePictureViewState> =
        emptyList<ProfilePictureViewState>() +
                portraitPhotosEnabledFlagged(list) +
                portraitPhotosEnabledUnflagged(list) +
                albumPhotosEnabled(list) +
                portraitPhotosDisabledFlagged(list) +
                portraitPhotosDisabledUnflagged(list) +
                albumPhotosDisabled(list)
}
