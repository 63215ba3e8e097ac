/*
 * Maps a child view of a RecyclerView to its adapter position through that RecyclerView's layout
 * manager, as a one-argument function; RecyclerScrollTask applies it to every child with
 * mapNotNull.
 */
package app.telemetry;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solraren.android.internal.features.clientmode.ui.overlay.captureusecase.RecyclerViewWalker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemPositionFinder extends Lambda implements Function1 {
    public final RecyclerViewWalker walker;
    public final RecyclerView recyclerView;

    /**
     * Throws if the view is null; walker.getClass() likewise throws a NullPointerException if
     * walker is null, though the walker is not otherwise used here.
     */
    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "it");
        RecyclerViewWalker walker = this.walker;
        RecyclerView recyclerView = this.recyclerView;
        walker.getClass();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Returns null instead of a position when no layout manager is attached, which lets
        // mapNotNull drop that view.
        return layoutManager != null ? Integer.valueOf(layoutManager.getPosition(view)) : null;
    }

    public ItemPositionFinder(RecyclerViewWalker walker, RecyclerView recyclerView) {
        // The 1 passed to Lambda is the function's arity, matching the single argument of invoke.
        super(1);
        this.walker = walker;
        this.recyclerView = recyclerView;
    }
}
