/*
 * Renders GalleryContentOne with one placeholder picture and 0 as its second argument.
 */
package app.di

import app.profile.picture.ProfilePictureViewState
import androidx.compose.runtime.Composable

@Composable
fun GalleryContentOnePreview() {
    GalleryContentOne(state = ProfilePictureViewState(id = "id", pictureUrl = "url"), 0)
}
