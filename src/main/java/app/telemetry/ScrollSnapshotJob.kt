/*
 * Reads the target view's current scroll offset and, if it is not negative, asks the view model's
 * scroll capture use case to capture snapshots from there.
 */
package app.telemetry

import android.graphics.Point
import kotlinx.coroutines.CoroutineScope
import logging.Logger

/**
 * Capture snapshots of the target view, starting from its current scroll position.
 */
class ScrollSnapshotJob(
    private val viewModel: OverlayViewModel,
    private val target: ScrollAxis.SnapshotTarget
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val scrollCapture = viewModel.scrollViewCaptureUseCase
        val view = target.view
        val listener = ScrollCaptureListener(target, scrollCapture)
        // Horizontal targets use scrollX and all other targets use scrollY, while the other axis
        // stays zero.
        val scrollCoordinates = when (target) {
            is ScrollAxis.HorizontalScroll -> Point(view.scrollX, 0)
            else -> Point(0, view.scrollY)
        }
        // A negative offset is only logged, and no capture starts.
        if (scrollCoordinates.x < 0 || scrollCoordinates.y < 0) {
            Logger().log("Unable to determine target scroll coordinates")
        } else {
            scrollCapture.captureSnapshots(view, scrollCoordinates, target, listener)
        }
    }
}
