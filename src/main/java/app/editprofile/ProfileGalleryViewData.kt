/*
 * Wraps the picture view states that make up the profile gallery.
 */
package app.editprofile

import app.profile.picture.ProfilePictureViewState

data class ProfileGalleryViewData(
    val pictures: List<ProfilePictureViewState>
)
