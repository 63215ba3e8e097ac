package app.telemetry;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solraren.android.internal.features.clientmode.ui.overlay.captureusecase.RecyclerViewWalker;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Captures rendered RecyclerView items through a walker and a vertical screen recorder.
 */
public final class RecyclerViewCapture {
    @NotNull
    public final RecyclerViewWalker recyclerViewWalker;
    @NotNull
    public final VerticalScreenRecorder screenRecorder;

    public RecyclerViewCapture(@NotNull VerticalScreenRecorder verticalRecyclerViewScreenRecorder, @NotNull RecyclerViewWalker recyclerViewWalker) {
        Intrinsics.checkNotNullParameter(verticalRecyclerViewScreenRecorder, "verticalRecyclerViewScreenRecorder");
        Intrinsics.checkNotNullParameter(recyclerViewWalker, "recyclerViewWalker");
        this.screenRecorder = verticalRecyclerViewScreenRecorder;
        this.recyclerViewWalker = recyclerViewWalker;
    }

    /**
     * Throws IllegalStateException when the position has not been laid out yet.
     */
    public static View getRenderedView(RecyclerView.LayoutManager layoutManager, int index) {
        View view = layoutManager.findViewByPosition(index);
        if (view == null) {
            throw new IllegalStateException(("View for position - " + index + " still not rendered!").toString());
        }
        return view;
    }

    public static List collectRenderedViews(RecyclerView.LayoutManager layoutManager, int position) {
        List list;
        if (layoutManager instanceof GridLayoutManager) {
            // A grid row: one view per span, starting at the given position
            IntRange rowPositions = RangesKt.until(position, position + ((GridLayoutManager) layoutManager).getSpanCount());
            List destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(rowPositions, 10));
            IntIterator iterator = rowPositions.iterator();
            while (iterator.hasNext()) {
                int item = iterator.nextInt();
                destination.add(getRenderedView(layoutManager, item));
            }
            list = CollectionsKt.toList(destination);
        } else {
            // Other layout managers give exactly one view for the position and throw if it is not
            // rendered.
            View view2 = layoutManager.findViewByPosition(position);
            if (view2 == null) {
                throw new IllegalStateException(("View for position - " + position + " still not rendered!").toString());
            }
            list = CollectionsKt.listOf(view2);
        }
        return list;
    }

    public interface RecyclerViewListener {
        void onCaptured(@NotNull RecyclerView recyclerView, @NotNull String screenName, int position, int targetScroll);
    }
}
