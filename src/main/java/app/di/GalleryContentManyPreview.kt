/*
 * Preview composable that renders GalleryContentMany with four placeholder pictures, opening on
 * the second one.
 */
package app.di

import app.editprofile.ProfileGallery as ProfilePictureList
import app.profile.picture.ProfilePictureViewState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun GalleryContentManyPreview() {
    GalleryContentMany(
        profilePicturesViewState = ProfilePictureList(
            pictures = listOf(
                ProfilePictureViewState(id = "id1", pictureUrl = "url1"),
                ProfilePictureViewState(id = "id2", pictureUrl = "url2"),
                ProfilePictureViewState(id = "id3", pictureUrl = "url3"),
                ProfilePictureViewState(id = "id4", pictureUrl = "url4")
            )
        ),
        currentPosition = remember { mutableStateOf(1) }
    )
}
