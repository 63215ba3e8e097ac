/*
 * Acts as a one-argument function applied to a RecyclerView that brings a walker's target position
 * into view and then asks the walker to refresh. invoke forwards to processRecyclerView, which
 * posts one of two tasks: resetAndWalk when the walker reports that a scroll is needed but the
 * target is not yet visible, and scrollAndWalk otherwise or whenever skipWalkCheck is set. Both
 * tasks end by running a WalkerRefreshAction on the same walker.
 */
package app.telemetry;

import androidx.recyclerview.widget.RecyclerView;

import com.solraren.android.internal.features.clientmode.ui.overlay.captureusecase.RecyclerViewWalker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class RecyclerScrollAction extends Lambda implements Function1 {

    public final boolean skipWalkCheck;

    public final RecyclerViewWalker walker;

    public final int position;

    @Override
    public final Object invoke(Object value) {
        processRecyclerView((RecyclerView) value);
        return Unit.INSTANCE;
    }

    public final void processRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "$this$withRecyclerView");
        if (!this.skipWalkCheck) {
            RecyclerViewWalker recyclerViewWalker = this.walker;
            boolean shouldScroll = RecyclerViewWalker.shouldScroll(recyclerView, this.position, recyclerViewWalker);
            RecyclerViewWalker walker2 = this.walker;
            boolean targetVisible = RecyclerViewWalker.isTargetVisible(recyclerView, this.position, walker2);
            // Both checks run before the choice. With shouldScroll true and targetVisible false
            // the reset is posted; a visible target falls through to the direct scroll.
            if (shouldScroll && !targetVisible) {
                RecyclerViewWalker resetWalker = this.walker;
                recyclerView.post(() -> resetAndWalk(resetWalker, recyclerView));
                return;
            }
        }
        // Position and walker are copied into locals so the posted task captures them rather than
        // this action. Posting defers the work until the view's message queue runs it.
        int i = this.position;
        RecyclerViewWalker recyclerViewWalker = this.walker;
        recyclerView.post(() -> scrollAndWalk(recyclerView, i, recyclerViewWalker));
    }

    public RecyclerScrollAction(int i, RecyclerViewWalker recyclerViewWalker, boolean z) {
        super(1);
        this.skipWalkCheck = z;
        this.walker = recyclerViewWalker;
        this.position = i;
    }

    public static final void scrollAndWalk(RecyclerView recyclerView, int i, RecyclerViewWalker recyclerViewWalker) {
        Intrinsics.checkNotNullParameter(recyclerView, "$this_withRecyclerView");
        Intrinsics.checkNotNullParameter(recyclerViewWalker, "this$0");
        recyclerView.M1(i);
        recyclerViewWalker.runAction(new WalkerRefreshAction(recyclerViewWalker));
    }

    public static final void resetAndWalk(RecyclerViewWalker recyclerViewWalker, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerViewWalker, "this$0");
        Intrinsics.checkNotNullParameter(recyclerView, "$this_withRecyclerView");
        // The scroller is given this view and then cleared in the same step, before the refresh
        // runs.
        recyclerViewWalker.scroller.setRecyclerView(recyclerView);
        recyclerViewWalker.scroller.setRecyclerView(null);
        recyclerViewWalker.runAction(new WalkerRefreshAction(recyclerViewWalker));
    }
}
