/*
 * Shows one remote picture that can be pinched to zoom and panned with two fingers, then snaps
 * back to its resting size and position when the gesture ends. Four remembered states hold the
 * transform. pinchZoom writes the scale, translation and centroid from the pointer loop, and
 * onSizeChanged writes the layout center. The Box content reads all four on recomposition and
 * builds one graphicsLayer transform from them.
 */
package app.di

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.center
import androidx.compose.ui.unit.toOffset
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import app.profile.picture.ProfilePictureViewState

@Composable
fun GalleryImage(state: ProfilePictureViewState, index: Int) {

    val scale = remember { mutableStateOf(1f) }
    val translation = remember { mutableStateOf(Offset.Zero) }
    // Holds the gesture centroid. It is Unspecified until pinchZoom reports one, and pinchZoom
    // resets it after each gesture, so zoomTranslation falls back to zero at rest.
    val offset = remember { mutableStateOf(Offset.Unspecified) }
    val center = remember { mutableStateOf(Offset.Unspecified) }


    // These bounds only limit the displayed scale; pinchZoom clamps to them.
    val maxScale = 3f
    val minScale = 0.75f

    Box(
        modifier = Modifier.pointerInput(Unit) {
            // awaitEachGesture runs pinchZoom again for each new gesture. Because pinchZoom resets
            // every state on exit, each pinch starts unscaled and centered.
            awaitEachGesture {
                pinchZoom(
                    minZoom = minScale,
                    maxZoom = maxScale,
                    translation = translation,
                    offset = offset,
                    scale = scale
                )
            }
        }
    ) {
        val currentTranslation = translation.value
        // Shift the image so that zooming happens around the gesture centroid instead of the view center
        val zoomTranslation = offset.value.takeIf { it.isSpecified }?.let { centroid ->
            lerp(center.value, centroid, 1f - scale.value) - center.value
        } ?: Offset.Zero
        // Example: the view center is (100,100), the centroid is (200,100) and the scale is 2.
        // lerp with fraction -1 gives (0,100), so zoomTranslation is (-100,0). The content at x
        // 200 then stays at 100+2*100-100=200.
        val totalTranslation = currentTranslation + zoomTranslation
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current).apply {
                    data(state.pictureUrl)
                    placeholder(index)
                }.build()
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .testTag(state.id)
                .onSizeChanged {
                    // Refreshed on every size change, so zoomTranslation pivots around the current
                    // layout center.
                    center.value = it.center.toOffset()
                }
                .graphicsLayer(
                    scaleX = scale.value,
                    scaleY = scale.value,
                    translationX = totalTranslation.x,
                    translationY = totalTranslation.y
                )
        )
    }
}
