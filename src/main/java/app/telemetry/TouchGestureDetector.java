/*
 * Classifies a finished touch into a gesture result and hands it to a listener. onTouchEvent
 * converts the raw position and the tracked velocity to dp, then measures the distance from the
 * stored start point and the time since startTimeMs. From these it picks a swipe or tap code and
 * attaches the newest usable view from viewRefs with a responsiveness flag. It forwards the result
 * unless the result targets a web or Flutter view, and then empties viewRefs. startX, startY,
 * startTimeMs, velocityTracker and viewRefs are read here but never set, so they must be filled in
 * before each call.
 */
package app.telemetry;

import android.app.Application;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

public final class TouchGestureDetector {
    public final Application application;
    public final EmptyHolder eventSink;
    public final SystemUtils sessionState;

    public int startX;
    public int startY;
    public int currentX;
    public int currentY;
    public double velocity;
    public double distance;
    public long duration;
    public WeakRefList<View> viewRefs;
    public long startTimeMs = Long.MIN_VALUE;
    public VelocityTracker velocityTracker;
    public GestureListener listener;

    /**
     * Walks the list from tail backwards via prev and returns the first live referent that passes
     * AttachedViewPredicate. Cleared references and views that fail the test are skipped, and null
     * means none qualified.
     */
    @androidx.annotation.Nullable
    public static View findFirstAttachedView(@androidx.annotation.NonNull WeakRefList weakRefList) {
        AttachedViewPredicate predicate = new AttachedViewPredicate();
        WeakRefList.WeakNode node = weakRefList.tail;
        while (node != null) {
            Object obj = node.reference.get();
            // getClass only acts as a null check on filter, and its result is discarded.
            weakRefList.filter.getClass();
            View view = (View) obj;
            if ((view != null) && predicate.test(view)) {
                return view;
            }
            node = node.prev;
        }
        return null;
    }

    public TouchGestureDetector(@androidx.annotation.NonNull Application application, @androidx.annotation.NonNull EmptyHolder eventSink, @androidx.annotation.NonNull SystemUtils sessionState) {
        this.application = application;
        this.eventSink = eventSink;
        this.sessionState = sessionState;
    }

    public final void onTouchEvent(@androidx.annotation.NonNull MotionEvent event) {
        // Velocity is read for the pointer at the action index, but getRawX and getRawY give the
        // position of pointer index 0.
        int pointerId = event.getPointerId(event.getActionIndex());

        int currentXRaw = (int) event.getRawX();
        int currentYRaw = (int) event.getRawY();

        VelocityTracker currentVelocityTracker = this.velocityTracker;
        if (currentVelocityTracker != null) {
            // Units of 1000 make the tracker report pixels per second. Adding 0.5 before the int
            // cast rounds positive values to nearest: 1234.6 becomes 1235.
            currentVelocityTracker.computeCurrentVelocity(1000);
            int velocityXPx = (int) (currentVelocityTracker.getXVelocity(pointerId) + 0.5f);
            int velocityYPx = (int) (currentVelocityTracker.getYVelocity(pointerId) + 0.5f);

            int velocityX = DensityUtils.toDp(velocityXPx, this.application);
            int velocityY = DensityUtils.toDp(velocityYPx, this.application);

            double velocityComponentX = Math.pow(velocityX, 2.0);
            double velocityComponentY = Math.pow(velocityY, 2.0);
            // Speed is the Euclidean length of the dp velocity vector: 600 and 800 dp/s give 1000.
            // With no tracker, velocity keeps the value from the previous call.
            this.velocity = Math.sqrt(velocityComponentY + velocityComponentX);
        }

        int currentX = DensityUtils.toDp(currentXRaw, this.application);
        this.currentX = currentX;
        int startX = this.startX;

        int currentY = DensityUtils.toDp(currentYRaw, this.application);
        this.currentY = currentY;
        int startY = this.startY;

        float deltaX = currentX - startX;
        float deltaY = currentY - startY;
        // Straight-line dp distance from the start point: start (10, 10) and end (40, 50) give
        // sqrt(900 + 1600) = 50.
        double distanceSquared = deltaY * deltaY + deltaX * deltaX;

        this.distance = Math.sqrt(distanceSquared);

        this.sessionState.getClass();
        long nowMs = System.currentTimeMillis();
        // If startTimeMs is still Long.MIN_VALUE, the subtraction overflows to a negative number,
        // which then counts as under 500 ms.
        this.duration = nowMs - this.startTimeMs;

        GestureResult result = new GestureResult();
        result.gestureDistance = this.distance;
        result.gestureVelocity = this.velocity;

        // Moves over 24 dp are swipes (10 above 1000 dp/s, else 9); shorter ones are 6 under 500 ms, else 8
        boolean isLongSwipe = this.distance > 24.0;
        if (isLongSwipe) {
            boolean isFastSwipe = this.velocity > 1000.0;
            result.gesture = isFastSwipe ? 10 : 9;

            float deltaX2 = currentX - startX;
            float deltaY2 = currentY - startY;

            int direction;
            // The dominant axis decides the direction, and a tie goes to the vertical axis. Screen
            // y grows downward, so dx 30 and dy -30 give 1 (up).
            boolean isHorizontal = Math.abs(deltaX2) > Math.abs(deltaY2);
            if (isHorizontal) {
                boolean right = deltaX2 > 0;
                direction = right ? 4 : 3;
            } else {
                boolean down = deltaY2 > 0;
                direction = down ? 2 : 1;
            }
            result.fingerDirection = direction;
        } else {
            // Short moves leave fingerDirection unset.
            boolean isQuickTap = this.duration < 500;
            result.gesture = isQuickTap ? 6 : 8;
        }

        WeakRefList<View> currentViewRefs = this.viewRefs;
        if (currentViewRefs != null) {
            // If no view passes the predicate, it falls back to the first live referent from the
            // tail and marks the gesture unresponsive. If every reference is cleared,
            // pathDescriptor becomes null.
            View firstView = findFirstAttachedView(currentViewRefs);
            if (firstView == null) {
                WeakRefList.WeakNode node = currentViewRefs.tail;
                firstView = null;
                while (node != null) {
                    Object obj = node.reference.get();
                    currentViewRefs.filter.getClass();
                    View view = (View) obj;
                    if (view != null) {
                        firstView = (View) obj;
                        break;
                    } else {
                        node = node.prev;
                    }
                }
                result.pathDescriptor = (firstView != null) ? new ViewIdentifier(firstView) : null;
                result.unresponsive = true;
            } else {
                result.pathDescriptor = new ViewIdentifier(firstView);
                // A qualifying view counts as unresponsive only if it has no click listener.
                result.unresponsive = !firstView.hasOnClickListeners();
            }
        }

        GestureListener listener = this.listener;
        if (listener != null) {
            // Any listener set must be an AppContext, otherwise this cast throws
            // ClassCastException.
            AppContext callback = (AppContext) listener;
            callback.logger.trace("onGestureDetected() called with result [%s]", result);

            // Gestures whose target path contains a web or Flutter view are not dispatched
            ViewDescriptor descriptor = result.pathDescriptor;
            // The trace above runs either way, and a null descriptor is dispatched. Matching is a
            // plain substring test on the path.
            if (descriptor == null ? true : (!descriptor.getPath().contains(">WebView") &&
                    !result.pathDescriptor.getPath().contains(">RNCWebView") &&
                    !result.pathDescriptor.getPath().contains(">CapacitorWebView") &&
                    !result.pathDescriptor.getPath().contains(">SystemWebView") &&
                    (!result.pathDescriptor.getPath().contains(">FlutterView"))
            )) {
                callback.dispatchGesture(result);
            }
        }

        WeakRefList<View> currentViewRefsToClear = this.viewRefs;
        if (currentViewRefsToClear != null) {
            WeakRefList.WeakNode next;
            // Clears every node's reference and cuts its links, then resets head and tail, so the
            // next gesture starts with an empty list.
            for (WeakRefList.WeakNode node = currentViewRefsToClear.head; node != null; node = next) {
                next = node.next;
                node.reference.clear();
                node.prev = null;
                node.next = null;
            }
            currentViewRefsToClear.head = null;
            currentViewRefsToClear.tail = null;
        }

    }

    /**
     * Declares no methods, so the callback is reached only through the AppContext cast in
     * onTouchEvent.
     */
    public interface GestureListener {
    }

    public final void setListener(GestureListener listener) {
        this.listener = listener;
    }
}
