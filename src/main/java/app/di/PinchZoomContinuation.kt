/*
 * Follows one pointer gesture and writes pinch results into the caller's states until every
 * pointer lifts or another handler consumes a change. It then resets those states so the image
 * returns to rest.
 */
package app.di

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal suspend fun AwaitPointerEventScope.pinchZoom(
    minZoom: Float,
    maxZoom: Float,
    translation: MutableState<Offset>,
    offset: MutableState<Offset>,
    scale: MutableState<Float>
) {
    // Running product of the zoom changes. It is never clamped, so after pinching past maxZoom the
    // user must pinch back by the same amount before the scale drops below the limit.
    var zoom = 1f
    awaitFirstDown(requireUnconsumed = false)
    do {
        val event = awaitPointerEvent()
        // If any change was consumed elsewhere, this event is skipped and the loop ends.
        val canceled = event.changes.any { it.isConsumed }
        if (!canceled) {
            val zoomChange = event.calculateZoom()
            val pan = event.calculatePan()
            offset.value = event.calculateCentroid(useCurrent = false)
            // Only react to gestures with at least two pointers held down
            val pressed = event.changes.filter { it.pressed && it.previousPressed }
            if (pressed.size >= 2) {
                pressed.forEach { it.consume() }
                translation.value = translation.value + pan
                zoom *= zoomChange
                scale.value = when {
                    zoom >= maxZoom -> maxZoom
                    zoom <= minZoom -> minZoom
                    else -> zoom
                }
            }
        }
    } while (!canceled && event.changes.any { it.pressed })
    // Runs after both a release and a cancel, undoing the whole transform.
    scale.value = 1f
    offset.value = Offset.Unspecified
    translation.value = Offset.Zero
}
