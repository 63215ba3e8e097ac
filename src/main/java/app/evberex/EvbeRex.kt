/*
 * Shows a profile's pictures in a 3:4 box, choosing a layout by picture count: nothing for none, a
 * static image for one, and a tappable, animated carousel for two or more. The caller owns the
 * current index as a MutableState<Int>. EvbeRexMany reads it to pick the picture and the indicator
 * position. goNext and goPrevious write it with wrap-around, then report the new index through
 * onNext or onPrevious. Images load asynchronously through Coil with the view state's placeholder,
 * and a shared ZoomButton lets the caller react to the shown index.
 */
package app.evberex

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.profile.picture.ProfilePictureViewState
import app.profile.picture.ProfilePicturesViewState
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import design.compose.AppTheme
import design.compose.PhotoIndicator
import design.compose.SmallIconButton
import design.compose.onSurface
import design.compose.splitClickable

/**
 * currentPosition is read and written only in the many-picture branch, so with zero or one picture
 * it is left untouched.
 */
@Composable
fun EvbeRex(
    profilePicturesViewState: ProfilePicturesViewState,
    currentPosition: MutableState<Int>,
    showZoomButton: Boolean,
    onZoom: (Int) -> Unit,
    onPrevious: (Int) -> Unit,
    onNext: (Int) -> Unit
) {
    // Dispatch on picture count. EvbeRexMany's wrap-around stepping assumes at least two
    // pictures.
    when (profilePicturesViewState.picturesList.size) {
        0 -> {
            // ne rien faire donc on n'affiche rien
        }
        1 -> {
            // A single picture always reports zoom index 0, since there is nothing to step
            // through.
            val pictures = profilePicturesViewState.picturesList.first()
            EvbeRexOne(
                state = pictures,
                placeholder = profilePicturesViewState.placeholder,
                showZoomButton = showZoomButton,
                onZoom = { onZoom(0) }
            )
        }
        else -> {
            // The shared currentPosition is hoisted to the caller, so the index is not reset when
            // this composable recomposes.
            EvbeRexMany(
                profilePicturesViewState,
                currentPosition,
                showZoomButton,
                onZoom,
                onPrevious,
                onNext
            )
        }
    }
}

/**
 * Alias for value so the stepping helpers can write position++ and position-- on the state itself;
 * each write notifies readers like any MutableState write.
 */
private var MutableState<Int>.position: Int
    get() = value
    set(value) {
        this.value = value
    }

@Composable
fun EvbeRexMany(
    profilePicturesViewState: ProfilePicturesViewState,
    currentPosition: MutableState<Int>,
    showZoomButton: Boolean,
    onZoom: (Int) -> Unit,
    onPrevious: (Int) -> Unit,
    onNext: (Int) -> Unit
) {
    // Remembered so the same interaction source survives recomposition instead of being recreated.
    val interactionSource = remember { MutableInteractionSource() }
    // Taps on the image go through splitClickable with the previous and next steppers, so the
    // image itself drives the carousel, not only the chevron.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(3/4f)
            .splitClickable(
                0.25f,
                { currentPosition.goPrevious(profilePicturesViewState, onPrevious) },
                { currentPosition.goNext(profilePicturesViewState, onNext) },
                null,
                interactionSource = interactionSource
            )
    ) {
        // getOrNull keeps an out-of-range index, such as one left over after the list shrinks,
        // from throwing; the target becomes null and nothing is drawn. Each index change swaps
        // pictures using EvbeRexTransition.
        AnimatedContent(
            targetState = profilePicturesViewState.picturesList.getOrNull(currentPosition.position),
            label = "",
            transitionSpec = EvbeRexTransition
        ) { targetPictures ->
            if (targetPictures != null) {
                // Coil shows the placeholder drawable until the URL loads; the picture id becomes
                // the test tag so UI tests can find the shown picture.
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(targetPictures.pictureUrl)
                            .placeholder(profilePicturesViewState.placeholder)
                            .build()
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag(targetPictures.id)
                )
            }
        }
        // Declared after the image, so the Box draws it on top.
        PhotoIndicator(
            position = currentPosition.position,
            size = profilePicturesViewState.picturesList.size,
            600,
        )
        // Controls row pinned to the bottom edge over the image; SpaceBetween pushes its two
        // children to opposite sides.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(10.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // When zoom is hidden, an empty Spacer takes its slot so SpaceBetween still has two
            // children and keeps the next chevron at the end edge rather than the start.
            if (showZoomButton) {
                ZoomButton(
                    onClick = { onZoom(currentPosition.position) }
                )
            } else { Spacer(modifier = Modifier) }
            // Only a next button is shown; stepping back is reachable through the split tap area.
            SmallIconButton(
                onClick = { currentPosition.goNext(profilePicturesViewState, onNext) },
                modifier = Modifier.background(onSurface, CircleShape)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = "Next"
                )
            }
        }
    }
}

/**
 * Wraps past the end: with 4 pictures, position 3 becomes 0 and position 1 becomes 2. The >= check
 * also resets an index already beyond the last. The callback runs after the write, so it receives
 * the new index.
 */
private fun MutableState<Int>.goNext(state: ProfilePicturesViewState,
                                     onNextClick: (Int) -> Unit) {
    if (position >= state.picturesList.size - 1) {
        position = 0
    } else {
        position++
    }
    onNextClick(position)
}

/**
 * Wraps before the start: with 4 pictures, position 0 becomes 3 and 2 becomes 1. An empty list
 * would give -1; EvbeRex avoids this by calling EvbeRexMany only for two or more pictures.
 */
private fun MutableState<Int>.goPrevious(state: ProfilePicturesViewState,
                                         onPreviousClick: (Int) -> Unit) {
    if (position <= 0) {
        position = state.picturesList.size - 1
    } else position--
    onPreviousClick(position)
}

/**
 * Single-picture layout with no navigation state; the optional zoom button sits in the
 * bottom-start corner.
 */
@Composable
fun EvbeRexOne(
    state: ProfilePictureViewState,
    placeholder: Int,
    showZoomButton: Boolean,
    onZoom: () -> Unit
) {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(3/4f)
    ) {
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(state.pictureUrl)
                    .placeholder(placeholder)
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .testTag(state.id)
        )
        if (showZoomButton) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(10.dp)
            ) {
                ZoomButton(
                    onClick = onZoom
                )
            }
        }
    }

}

/**
 * Shared by both layouts so the zoom control looks the same; it only forwards the click, and the
 * caller decides which index to report.
 */
@Composable
private fun ZoomButton(onClick: () -> Unit) {
    SmallIconButton(
        onClick = onClick,
        modifier = Modifier.background(onSurface, CircleShape)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_zoom),
            contentDescription = "Zoom"
        )
    }
}

/**
 * Each preview keeps its own saveable index starting at 0.
 */
@Preview
@Composable
private fun EvbeRexZeroPreview() {
    AppTheme {
        EvbeRex(
            profilePicturesViewState = ProfilePicturesViewState(
                emptyList()
            ),
            currentPosition = rememberSaveable { mutableStateOf(0) },
            showZoomButton = false,
            onZoom = {},
            onPrevious = {},
            onNext = {}
        )
    }
}

@Preview
@Composable
private fun EvbeRexOnePreview() {
    AppTheme {
        EvbeRex(
            profilePicturesViewState = ProfilePicturesViewState(
                listOf(ProfilePictureViewState("foo", ""))
            ),
            currentPosition = rememberSaveable { mutableStateOf(0) },
            showZoomButton = false,
            onZoom = {},
            onPrevious = {},
            onNext = {}
        )
    }
}

@Preview
@Composable
private fun EvbeRexFourPreview() {
    AppTheme {
        EvbeRex(
            profilePicturesViewState = ProfilePicturesViewState(
                listOf(
                    ProfilePictureViewState("foo", ""),
                    ProfilePictureViewState("bar", ""),
                    ProfilePictureViewState("baz", ""),
                    ProfilePictureViewState("qux", ""),
                )
            ),
            currentPosition = rememberSaveable { mutableStateOf(0) },
            showZoomButton = false,
            onZoom = {},
            onPrevious = {},
            onNext = { position ->

            }
        )
    }
}

@Preview
@Composable
private fun EvbeRexFourNoZoomPreview() {
    AppTheme {
        EvbeRex(
            profilePicturesViewState = ProfilePicturesViewState(
                listOf(
                    ProfilePictureViewState("foo", ""),
                    ProfilePictureViewState("bar", ""),
                    ProfilePictureViewState("baz", ""),
                    ProfilePictureViewState("qux", ""),
                )
            ),
            currentPosition = rememberSaveable { mutableStateOf(0) },
            showZoomButton = false,
            onZoom = {},
            onPrevious = {},
            onNext = { position ->

            }
        )
    }
}
