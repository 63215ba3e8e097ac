package app.di

import app.editprofile.ProfilePictureList
import app.profile.picture.ProfilePictureViewState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun GalleryContentManyPreview() {
    // Preview with four pictures; the selected index starts at 1, the second entry, and remember
    // keeps it across recompositions so selection changes persist.
    GalleryContentMany(
        profilePictures = ProfilePictureList(
            pictures = listOf(
                ProfilePictureViewState(storageId = "id1", thumbnailUrl = "url1"),
                ProfilePictureViewState(storageId = "id2", thumbnailUrl = "url2"),
                ProfilePictureViewState(storageId = "id3", thumbnailUrl = "url3"),
                ProfilePictureViewState(storageId = "id4", thumbnailUrl = "url4")
            )
        ),
        selectedPicture = remember { mutableStateOf(1) }
    )
}
