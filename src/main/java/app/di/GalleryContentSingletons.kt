/*
 * Holds ready-made composable lambdas that each render GalleryContent with one fixed gallery
 * state: four images, one image, an empty list, Loading, or null. Every lambda passes no-op click
 * handlers and its own remembered pager state starting at 0, so they differ only in the state and
 * the image slot.
 */
package app.di

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.editprofile.GalleryState
import app.editprofile.LogContext
import app.profile.picture.ProfilePictureViewState
import design.compose.white
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.mutableStateOf

object GalleryContentSingletons {
    /**
     * Builds a white Spacer 48 dp tall; paddedPlaceholder below builds the same Spacer, so
     * swapping one for the other changes nothing drawn.
     */
    val paddedSpacer: @Composable () -> Unit = { Spacer(Modifier.background(white).height(48.dp)) }
    val paddedPlaceholder: @Composable () -> Unit = { Spacer(Modifier.background(white).height(48.dp)) }

    /**
     * Four entries with distinct ids; the remembered pager index starts at 0, the first entry, and
     * survives recomposition while this lambda stays in the composition.
     */
    val galleryWithFourImages: @Composable () -> Unit = {
        GalleryContent(
            carouselState = GalleryState.Content(
                LogContext(listOf(
                    ProfilePictureViewState("id1", "url1"),
                    ProfilePictureViewState("id2", "url2"),
                    ProfilePictureViewState("id3", "url3"),
                    ProfilePictureViewState("id4", "url4"),
                ))
            ),
            pagerState = remember { mutableStateOf(0) },
            onPhotoClicked = {},
            onCycleClicked = {},
            imageSpace = paddedPlaceholder
        )
    }

    /**
     * One-entry list, filling the image slot with paddedSpacer rather than paddedPlaceholder.
     */
    val galleryWithSingleImage: @Composable () -> Unit = {
        GalleryContent(
            carouselState = GalleryState.Content(
                LogContext(listOf(
                    ProfilePictureViewState("id1", "url1"),
                ))
            ),
            pagerState = remember { mutableStateOf(0) },
            onPhotoClicked = {},
            onCycleClicked = {},
            imageSpace = paddedSpacer
        )
    }

    /**
     * Empty list inside Content, with an empty image slot lambda, so this lambda itself draws
     * nothing there.
     */
    val galleryWithEmptyList: @Composable () -> Unit = {
        GalleryContent(
            carouselState = GalleryState.Content(LogContext(listOf())),
            pagerState = remember { mutableStateOf(0) },
            onPhotoClicked = {},
            onCycleClicked = {},
            imageSpace = {}
        )
    }

    /**
     * Loading state carries no list of pictures.
     */
    val galleryWithStateList: @Composable () -> Unit = {
        GalleryContent(
            carouselState = GalleryState.Loading,
            pagerState = remember { mutableStateOf(0) },
            onPhotoClicked = {},
            onCycleClicked = {},
            imageSpace = {}
        )
    }

    /**
     * Passing null compiles only because GalleryContent takes a nullable state, so this lambda
     * covers the null case.
     */
    val rememberedGallery: @Composable () -> Unit = {
        GalleryContent(
            carouselState = null,
            pagerState = remember { mutableStateOf(0) },
            onPhotoClicked = {},
            onCycleClicked = {},
            imageSpace = {}
        )
    }
}
