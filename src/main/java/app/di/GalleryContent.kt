/*
 * Draws a full-screen gallery page with a back-arrow top bar and a bottom bar passed in by the
 * caller, and chooses the body from the gallery state. A null state shows a spinner, Error shows a
 * retry layout, and Loaded shows a one-picture or many-picture view depending on the picture
 * count. The caller owns currentPosition and keeps it across recompositions; only the many-picture
 * view receives it. Private previews render each of these cases.
 */
package app.di

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.editprofile.GalleryState
import app.editprofile.ProfileGallery
import app.profile.picture.ProfilePictureViewState
import design.compose.AppTheme
import design.compose.BackTopBar
import design.compose.DefaultBackground
import design.compose.ErrorLayout
import design.compose.ErrorLayoutData
import design.compose.GalleryBackground
import resources.R

@Composable
fun GalleryContent(
    gallery: GalleryState?,
    currentPosition: MutableState<Int>,
    onRetry: () -> Unit,
    onBack: () -> Unit,
    bottomBar: @Composable () -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { BackTopBar(onBack) },
        bottomBar = bottomBar,
        backgroundColor = if (gallery is GalleryState.Loaded) GalleryBackground else DefaultBackground
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            when (gallery) {
                // No state yet: the gallery is still loading
                null -> GalleryLoading()

                // onRetry is passed straight through, so the caller decides how a new load starts.
                GalleryState.Error -> GalleryError(onRetry)

                is GalleryState.Loaded -> {
                    val images = gallery.gallery.pictures
                    // Picture count picks the layout. For example, a size of 1 goes to the single
                    // view and a size of 4 goes to the else branch.
                    when (images.size) {
                        // An empty loaded gallery draws nothing, leaving only the bars and the
                        // gallery background.
                        0 -> Unit
                        // The single view gets a fixed index of 0 and never sees currentPosition,
                        // so the single view leaves it unchanged.
                        1 -> GalleryContentOne(images.first(), 0)
                        else -> GalleryContentMany(gallery.gallery, currentPosition)
                    }
                }

                else -> Unit
            }
        }
    }
}

/**
 * Four pictures make the count 4, so this preview shows the many-picture branch.
 */
@Preview
@Composable
private fun GalleryContentFourPreview() {
    AppTheme {
        GalleryContent(
            gallery = GalleryState.Loaded(ProfileGallery(List(4) { ProfilePictureViewState(id = "", pictureUrl = "") })),
            currentPosition = remember { mutableStateOf(0) },
            onRetry = {},
            onBack = {},
            bottomBar = {}
        )
    }
}

@Preview
@Composable
private fun GalleryContentOnePreview() {
    AppTheme {
        GalleryContent(
            gallery = GalleryState.Loaded(ProfileGallery(List(1) { ProfilePictureViewState(id = "", pictureUrl = "") })),
            currentPosition = remember { mutableStateOf(0) },
            onRetry = {},
            onBack = {},
            bottomBar = {}
        )
    }
}

/**
 * An empty list shows the zero-picture case, with only the bars and the background.
 */
@Preview
@Composable
private fun GalleryContentZeroPreview() {
    AppTheme {
        GalleryContent(
            gallery = GalleryState.Loaded(ProfileGallery(emptyList())),
            currentPosition = remember { mutableStateOf(0) },
            onRetry = {},
            onBack = {},
            bottomBar = {}
        )
    }
}

@Preview
@Composable
private fun GalleryContentErrorPreview() {
    AppTheme {
        GalleryContent(
            gallery = GalleryState.Error,
            currentPosition = remember { mutableStateOf(0) },
            onRetry = {},
            onBack = {},
            bottomBar = {}
        )
    }
}

@Preview
@Composable
private fun GalleryContentLoadingPreview() {
    AppTheme {
        GalleryContent(
            gallery = null,
            currentPosition = remember { mutableStateOf(0) },
            onRetry = {},
            onBack = {},
            bottomBar = {}
        )
    }
}

/**
 * Centers an ErrorLayout built from three string resources, and tapping it calls refresh.
 */
@Composable
private fun GalleryError(
    refresh: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        ErrorLayout(
            data = ErrorLayoutData(
                stringResource(R.string.gallery_error_title),
                stringResource(R.string.gallery_error_message),
                stringResource(R.string.gallery_error_retry)
            ),
            onClick = refresh
        )
    }
}

/**
 * Centers an indeterminate progress indicator, shown while the state is still null.
 */
@Composable
private fun GalleryLoading() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}
