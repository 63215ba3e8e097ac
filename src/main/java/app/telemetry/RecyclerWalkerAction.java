/*
 * A one-argument function that detaches a RecyclerViewWalker from the RecyclerView it is given,
 * removing the walker as a scroll listener and cancelling its queued callback.
 */
package app.telemetry;

import androidx.recyclerview.widget.RecyclerView;

import com.solraren.android.internal.features.clientmode.ui.overlay.captureusecase.RecyclerViewWalker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecyclerWalkerAction extends Lambda implements Function1 {

    public final RecyclerViewWalker walker;

    public RecyclerWalkerAction(RecyclerViewWalker walker) {
        super(1);
        this.walker = walker;
    }

    @Override
    public final Object invoke(Object obj) {
        RecyclerView recyclerView = (RecyclerView) obj;
        Intrinsics.checkNotNullParameter(recyclerView, "$this$withRecyclerView");
        recyclerView.removeOnScrollListener(this.walker);
        // Removes any posted runnable matching the walker's scrollCallback, so a scroll step
        // queued earlier does not run after detaching.
        recyclerView.removeCallbacks(this.walker.scrollCallback);
        return Unit.INSTANCE;
    }
}
