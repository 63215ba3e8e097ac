/*
 * Responds to a capture step in a RecyclerView by gathering geometry and handing a snapshot
 * request to the shared ScreenCapturer. It records the container's global visible rect, the
 * visible areas from RecyclerViewCapture, and the global rects and adapter positions of the row
 * starting at firstIndex. These are packed into a SnapshotRequest.Context, while the capturer's
 * screen tracker supplies the decor view and screen identity. The capturer's cached bitmap,
 * canvas, regions and sizes are reset whenever the snapshot id changes, and then a capture task
 * runs. Started and failure results are sent to the capturer's resultSink, and the capture task is
 * given that sink.
 */
package app.telemetry;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class ScrollSnapshotListener implements RecyclerViewCapture.RecyclerViewListener {
    public final ScrollAxis captureContext;
    public final RecyclerViewCapture viewHelper;

    /**
     * The vertical-scroll context is stored as a ScrollAxis and passed into every request context
     * built here.
     */
    public ScrollSnapshotListener(RecyclerViewCapture viewHelper, ScrollAxis.VerticalScroll captureContext) {
        this.viewHelper = viewHelper;
        this.captureContext = captureContext;
    }

    @Override
    public final void onCaptured(@NotNull RecyclerView scrollContainer, @NotNull String snapshotId, int firstIndex, int depth) {
        Intrinsics.checkNotNullParameter(scrollContainer, "scrollContainer");
        Intrinsics.checkNotNullParameter(snapshotId, "snapshotId");
        // The container's on-screen bounds become the region rect of the request.
        Rect regionRect = new Rect();
        scrollContainer.getGlobalVisibleRect(regionRect);
        RecyclerView.LayoutManager layoutManager = scrollContainer.getLayoutManager();
        // A LayoutManager is required; without one the step throws and no request is built.
        if (layoutManager == null) {
            throw new IllegalStateException("RecyclerView should have a LayoutManager");
        }
        // Visible areas are computed from the layout manager for the item at firstIndex.
        List visibleAreas = RecyclerViewCapture.getVisibleAreas(layoutManager, firstIndex);
        RecyclerView.LayoutManager regionsLayoutManager = scrollContainer.getLayoutManager();
        if (regionsLayoutManager == null) {
            throw new IllegalStateException("RecyclerView should have a LayoutManager");
        }
        // one rect per span of the row starting at firstIndex
        List<Rect> viewportRegions;
        if (regionsLayoutManager instanceof GridLayoutManager) {
            // With spanCount 3 and firstIndex 6, the range covers positions 6, 7 and 8, because
            // until excludes the upper end 9.
            IntRange spanRange = RangesKt.until(firstIndex, ((GridLayoutManager) regionsLayoutManager).getSpanCount() + firstIndex);
            ArrayList<Rect> spanRects = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(spanRange, 10));
            IntIterator iterator = spanRange.iterator();
            while (iterator.hasNext()) {
                // Each position in the range must resolve to a child view, since the result is
                // used without a null check.
                View view = RecyclerViewCapture.findChildView(regionsLayoutManager, iterator.nextInt());
                Rect spanRect = new Rect();
                view.getGlobalVisibleRect(spanRect);
                spanRects.add(spanRect);
            }
            viewportRegions = CollectionsKt.toList(spanRects);
        } else {
            // Layouts other than a grid contribute only the child at firstIndex.
            View view = RecyclerViewCapture.findChildView(regionsLayoutManager, firstIndex);
            Rect childRect = new Rect();
            view.getGlobalVisibleRect(childRect);
            viewportRegions = CollectionsKt.listOf(childRect);
        }
        RecyclerView.LayoutManager indexLayoutManager = scrollContainer.getLayoutManager();
        if (indexLayoutManager == null) {
            throw new IllegalStateException("RecyclerView should have a LayoutManager");
        }
        // rowIndexes uses the same rule as viewportRegions, the span range for a grid and
        // otherwise only firstIndex, so the two lists line up entry by entry.
        List<Integer> rowIndexes = indexLayoutManager instanceof GridLayoutManager
                ? CollectionsKt.toList(RangesKt.until(firstIndex, ((GridLayoutManager) indexLayoutManager).getSpanCount() + firstIndex))
                : CollectionsKt.listOf(Integer.valueOf(firstIndex));
        // Bundles the snapshot id, both region lists, the container rect, the indexes, the depth
        // and the axis into one request.
        SnapshotRequest.Context context = new SnapshotRequest.Context(snapshotId, viewportRegions, visibleAreas, regionRect, rowIndexes, depth, this.captureContext);
        ScreenCapturer capturer = this.viewHelper.screenCapturer;
        Intrinsics.checkNotNullParameter(context, "context");
        // decorView is read through a get() that may return null; that case is reported as a
        // failure below.
        ViewGroup decorView = ((ScreenTracker) capturer.screenSource).decorView.get();
        ScreenTracker screenTracker = (ScreenTracker) capturer.screenSource;
        String screenViewId = screenTracker.currentScreenView;
        String internalScreenName = screenTracker.internalScreenName;
        // Started is sent only on the first capture of a sequence, before any result for it.
        if (context.isFirstCapture()) {
            capturer.resultSink.accept(CaptureResult.Started.INSTANCE);
        }
        // A missing internal screen name becomes an empty string, so failures and callbacks always
        // get a non-null name.
        String screenName = internalScreenName == null ? "" : internalScreenName;
        CaptureResult.Failure failure;
        // Without a current screen view id the capture fails with NoScreenView and no task is
        // started.
        if (screenViewId == null) {
            capturer.logger.verbose("Failed to capture screen, no screenview");
            failure = new CaptureResult.Failure(CaptureResult.FailureReason.NoScreenView.INSTANCE, screenName);
        } else {
            if (decorView != null) {
                try {
                    // a new snapshot id starts a fresh capture
                    if (!Intrinsics.areEqual(capturer.snapshotId, context.snapshotId)) {
                        // Bitmap, canvas, regions, scroll offset and root size from the previous
                        // sequence are all dropped before the new id is stored.
                        capturer.snapshotId = null;
                        capturer.bitmap = null;
                        capturer.canvas = null;
                        capturer.regions = null;
                        capturer.scrollOffset = 0;
                        capturer.rootWidth = 0;
                        capturer.rootHeight = 0;
                        capturer.snapshotId = context.snapshotId;
                    }
                    // Root size is taken from the decor view only on the first capture; later
                    // steps reuse the stored width and height.
                    if (context.isFirstCapture()) {
                        capturer.rootWidth = decorView.getWidth();
                        capturer.rootHeight = decorView.getHeight();
                    }
                    // The task gets a callback built from the screen name, resultSink and a
                    // success handler that holds the decor view, screen view id, name and request
                    // context.
                    CaptureTask task = capturer.captureProvider.create(true);
                    CaptureSuccessHandler onSuccess = new CaptureSuccessHandler(capturer, decorView, screenViewId, screenName, context);
                    Intrinsics.checkNotNullParameter(screenName, "internalScreenName");
                    Intrinsics.checkNotNullParameter(onSuccess, "onSuccessBody");
                    task.execute(new CaptureCallback(screenName, capturer.resultSink, onSuccess));
                    // Returning here skips the trailing failure report; this path's outcome is
                    // left to the callback.
                    return;
                } catch (IllegalArgumentException exception) {
                    capturer.logger.logException(exception, "Failed to capture screen.");
                    String message = exception.getMessage();
                    // A message containing "hardware bitmap", compared case-sensitively, maps to
                    // the HardwareBitmap reason.
                    CaptureResult.FailureReason reason = message != null && StringsKt.contains(message, "hardware bitmap", false)
                            ? CaptureResult.FailureReason.HardwareBitmap.INSTANCE
                            : (Object) exception instanceof OutOfMemoryError
                                    ? CaptureResult.FailureReason.OutOfMemory.INSTANCE
                                    : CaptureResult.FailureReason.Unknown.INSTANCE;
                    capturer.resultSink.accept(new CaptureResult.Failure(reason, screenName));
                    return;
                }
            }
            // Reached when a screen view id exists but the decor view is gone; this is reported as
            // Unknown.
            capturer.logger.verbose("Failed to capture screen, decorView is null");
            failure = new CaptureResult.Failure(CaptureResult.FailureReason.Unknown.INSTANCE, screenName);
        }
        // Single report point for both failures that occur before any task starts.
        capturer.resultSink.accept(failure);
    }
}
