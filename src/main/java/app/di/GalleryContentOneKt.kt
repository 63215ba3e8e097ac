/*
 * Shows a single profile picture filling all the available space, with no paging or indicator, by
 * placing GalleryImage in a full-size Box; the preview renders one sample picture inside AppTheme.
 */
package app.di

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.profile.picture.ProfilePictureViewState
import design.compose.AppTheme

@Composable
fun GalleryContentOne(
    state: ProfilePictureViewState,
    position: Int
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // position is handed to GalleryImage unchanged.
        GalleryImage(state, position)
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF1F2F49)
@Composable
private fun GalleryContentOnePreview() {
    AppTheme {
        GalleryContentOne(
            state = ProfilePictureViewState(
                id = "11",
                pictureUrl = "https://randomuser.me/api/portraits/women/11.jpg"
            ),
            position = 0
        )
    }
}
