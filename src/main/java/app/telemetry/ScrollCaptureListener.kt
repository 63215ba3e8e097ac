/*
 * Drives one step of a scrolled capture: scrolls the container to the given point, waits, then
 * asks the capturer's recorder for a screenshot and reports the result to the recorder's outcomes.
 * The recorder's lastSnapshotId and cachedSnapshot are shared across calls and are cleared when a
 * new snapshot sequence begins. Steps must run in order (scroll, wait, capture) so the screenshot
 * reflects the new position.
 */
package app.telemetry

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import app.telemetry.ScrollSnapshotCapturer.OnScrollCalculatedListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ScrollCaptureListener(
    private val axis: ScrollAxis.VerticalScroll,
    private val snapshotCapturer: ScrollSnapshotCapturer,
) : OnScrollCalculatedListener {
    /**
     * Each call handles one position from ScrollSnapshotCapturer.captureSnapshots; snapshotIndex
     * and numberOfSnapshots place it within the sequence named by snapshotId.
     */
    override suspend fun onScrollCalculated(
        scrollContainer: View,
        snapshotId: String,
        coordinates: Point,
        snapshotIndex: Int,
        numberOfSnapshots: Int,
    ) {
        // View scrolling is done on the main thread, as Android view state is only changed there.
        withContext(Dispatchers.Main) {
            scrollContainer.scrollTo(
                coordinates.x,
                coordinates.y,
            )
        }
        // Give the view time to redraw after scrolling before capturing
        delay(
            100L,
        )
        withContext(Dispatchers.Main) {
            val visibleRect = Rect()
            // Fills visibleRect with the part of the container currently visible on screen, in
            // root-view coordinates, taken after the scroll has settled.
            scrollContainer.getGlobalVisibleRect(visibleRect)
            val captureDetails =
                CaptureParams(
                    snapshotId,
                    coordinates,
                    visibleRect,
                    snapshotIndex,
                    numberOfSnapshots,
                    axis,
                )
            val recorder = snapshotCapturer.verticalScrollViewScreenRecorder
            val (decorView, screenName, internalScreenName) = recorder.screenViewState
            // A missing internal screen name is passed on as an empty string so every outcome
            // below still carries a name.
            val internalName = internalScreenName ?: ""

            // CaptureParams decides whether this step must first emit Reset to the outcomes before
            // any success or failure for it.
            if (captureDetails.shouldResetOutcome()) {
                recorder.outcomes.accept(CaptureOutcome.Reset)
            }

            // Without a screen name the step reports an Unknown failure and takes no screenshot.
            if (screenName == null) {
                recorder.logger.v("Failed to capture screen, no screenview")
                recorder.outcomes.accept(
                    CaptureOutcome.Failed(CaptureOutcome.FailureReason.Unknown, internalName),
                )
            } else if (decorView != null) {
                try {
                    // A changed snapshotId means a new scroll sequence, so the cached snapshot
                    // from the previous sequence is dropped before this capture.
                    if (recorder.lastSnapshotId != captureDetails.snapshotId) {
                        recorder.cachedSnapshot = null
                        recorder.lastSnapshotId = captureDetails.snapshotId
                    }

                    val screenshotRequest = recorder.screenCapturer.capture(true)
                    val callback =
                        CaptureCallback(
                            internalName,
                            recorder.outcomes,
                            CaptureSuccessBody(
                                recorder,
                                decorView,
                                screenName,
                                internalName,
                                captureDetails,
                            ),
                        )
                    // The result arrives through the callback, which reports to recorder.outcomes
                    // and runs CaptureSuccessBody with this step's details.
                    screenshotRequest.execute(callback)
                } catch (exception: IllegalArgumentException) {
                    recorder.logger.j(exception, "Failed to capture screen.")
                    // An IllegalArgumentException whose message mentions "hardware bitmap" is
                    // reported as Timeout; any other one as NoScreenshot.
                    val reason =
                        if (exception.message?.contains("hardware bitmap") == true) {
                            CaptureOutcome.FailureReason.Timeout
                        } else {
                            CaptureOutcome.FailureReason.NoScreenshot
                        }
                    recorder.outcomes.accept(CaptureOutcome.Failed(reason, internalName))
                }
            } else {
                recorder.logger.v("Failed to capture screen, decorView is null")
                recorder.outcomes.accept(
                    CaptureOutcome.Failed(CaptureOutcome.FailureReason.NoScreenshot, internalName),
                )
            }
        }
    }
}
