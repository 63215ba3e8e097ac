/*
 * One-argument callback that forwards to a RecyclerView listener: given an int, it calls
 * onCaptured with the stored view, screen name, that int and the target position plus one.
 * ScrollToTargetPositionJob builds it as the cover function it hands to the walker.
 */
package app.telemetry;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScrollCoverAction extends Lambda implements Function1 {
    public final RecyclerViewCapture.RecyclerViewListener $coverAction;
    public final String $screenName;
    public final int $targetPosition;
    public final RecyclerView $view;

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        // The stored target is shifted by one here, so a target of 9 reaches the listener as 10.
        this.$coverAction.onCaptured(this.$view, this.$screenName, intValue, this.$targetPosition + 1);
        return Unit.INSTANCE;
    }

    public ScrollCoverAction(RecyclerViewCapture.RecyclerViewListener recyclerViewListener, RecyclerView recyclerView, String str, int i) {
        super(1);
        this.$coverAction = recyclerViewListener;
        this.$view = recyclerView;
        this.$screenName = str;
        this.$targetPosition = i;
    }
}
