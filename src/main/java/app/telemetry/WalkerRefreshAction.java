/*
 * A one-argument Kotlin function that schedules a walker's refresh runnable on the RecyclerView it
 * receives, after a short delay.
 */
package app.telemetry;

import androidx.recyclerview.widget.RecyclerView;

import com.solraren.android.internal.features.clientmode.ui.overlay.captureusecase.RecyclerViewWalker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WalkerRefreshAction extends Lambda implements Function1 {
    public final RecyclerViewWalker $walker;

    public WalkerRefreshAction(RecyclerViewWalker recyclerViewWalker) {
        super(1);
        this.$walker = recyclerViewWalker;
    }

    @Override
    public final Object invoke(Object obj) {
        RecyclerView recyclerView = (RecyclerView) obj;
        // This throws if the receiver is null; the cast above throws first if the argument is not
        // a RecyclerView.
        Intrinsics.checkNotNullParameter(recyclerView, "$this$withRecyclerView");
        // Re-post the refresh so repeated calls collapse into one run
        recyclerView.removeCallbacks(this.$walker.refreshRunnable);
        // The 10 ms delay leaves a window in which a later call removes this post. For example,
        // three calls 2 ms apart run the runnable once, about 10 ms after the last call.
        recyclerView.postDelayed(this.$walker.refreshRunnable, 10L);
        return Unit.INSTANCE;
    }
}
