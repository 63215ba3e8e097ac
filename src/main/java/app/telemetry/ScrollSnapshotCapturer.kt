/*
 * Splits a scrollable view into viewport-sized steps and hands each scroll position to a listener,
 * which captures it. Positions run from the initial offset back to zero, all sharing one random
 * sequence id; once every step returns, a finishing block runs on the main thread.
 */
package app.telemetry

import android.graphics.Point
import android.view.View
import java.util.UUID
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ScrollSnapshotCapturer(val verticalScrollViewScreenRecorder: ScrollViewScreenRecorder) {
    suspend fun captureSnapshots(
        scrollView: View,
        initialScrollCoordinates: Point,
        scrollAxis: ScrollAxis,
        listener: OnScrollCalculatedListener,
    ) {
        // Vertical and both-axis scrolling step by the view's height; horizontal by its width.
        val scrollDistance = when (scrollAxis) {
            is ScrollAxis.HorizontalScroll -> scrollView.width
            is ScrollAxis.VerticalScroll,
            is ScrollAxis.BothAxesScroll,
            -> scrollView.height
        }
        val startingOffset = when (scrollAxis) {
            is ScrollAxis.HorizontalScroll -> initialScrollCoordinates.x
            is ScrollAxis.VerticalScroll,
            is ScrollAxis.BothAxesScroll,
            -> initialScrollCoordinates.y
        }
        val totalScrollDistance = startingOffset + scrollDistance.toFloat()
        // With height 1000 and offset 2500, total is 3500 and count is ceil(3.5) = 4; with offset
        // 0, count is 1.
        val snapshotCount = ceil(totalScrollDistance / scrollDistance.toFloat()).toInt()
        val snapshotSequenceId = UUID.randomUUID().toString()
        // Maps step i to a scroll position, capped at the starting offset, with the last step
        // forced to 0; for the example above it yields 2500, 2000, 1000, 0.
        val scrollReducer: (Int) -> Int = { i ->
            val remainingDistance = (snapshotCount - (i + 1)) * scrollDistance
            if (i == snapshotCount - 1) {
                0
            } else {
                min(remainingDistance, startingOffset)
            }
        }
        for (i in 0 until snapshotCount) {
            // scroll from bottom to top
            val scrollPoint =
                when (scrollAxis) {
                    is ScrollAxis.HorizontalScroll -> Point(scrollReducer(i), 0)
                    is ScrollAxis.VerticalScroll,
                    is ScrollAxis.BothAxesScroll,
                    -> Point(0, scrollReducer(i))
                }
            // Each listener call is awaited before the next position is issued, so steps never
            // overlap.
            listener.onScrollCalculated(
                scrollView,
                snapshotSequenceId,
                scrollPoint,
                i,
                snapshotCount,
            )
        }
        // ScrollFinishedCoroutine runs on the main thread only after all steps, given the axis,
        // view and starting offset.
        withContext(
            Dispatchers.Main,
            ScrollFinishedCoroutine(
                scrollAxis,
                scrollView,
                startingOffset,
            ),
        )
    }

    interface OnScrollCalculatedListener {
        suspend fun onScrollCalculated(
            scrollContainer: View,
            snapshotId: String,
            coordinates: Point,
            snapshotIndex: Int,
            numberOfSnapshots: Int,
        )
    }
}
