/*
 * Runs one pass of a RecyclerViewWalker over a RecyclerView, recording which adapter positions are
 * currently laid out and then either starting the walk or scrolling toward the required items. The
 * walker's visiblePositions and capturedItems sets are shared state that each pass clears, and
 * visiblePositions is then refilled. The next step is posted to the view rather than run inline.
 * When every required position is visible a WalkTask is scheduled on the walker; otherwise the
 * list scrolls to the smallest required position.
 */
package app.telemetry;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import com.solraren.android.internal.features.clientmode.ui.overlay.captureusecase.RecyclerViewWalker;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

public final class RecyclerScrollTask extends Lambda implements Function1 {
    public final RecyclerViewWalker walker;
    public final List<Integer> requiredItems;

    /**
     * Passes a new WalkTask for this walker to schedule; walkAndScroll posts it once all required
     * positions are visible.
     */
    public static final void postWalk(RecyclerViewWalker walker) {
        Intrinsics.checkNotNullParameter(walker, "this$0");
        walker.getClass();
        walker.schedule(new WalkTask(walker));
    }

    public final void walkAndScroll(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "$this$withRecyclerView");
        recyclerView.addOnScrollListener(walker);
        // Both sets are emptied first so positions and captures from an earlier pass do not count
        // toward this one.
        walker.visiblePositions.clear();
        walker.capturedItems.clear();
        // Children for which ItemPositionFinder returns null, because no layout manager is
        // attached, add nothing to the set.
        Sequence positions = SequencesKt.mapNotNull(ViewGroupKt.getChildren(recyclerView), new ItemPositionFinder(walker, recyclerView));
        Set found = walker.visiblePositions;
        for (Iterator iterator = positions.iterator(); iterator.hasNext();) {
            Number number = (Number) iterator.next();
            found.add(number.intValue());
        }
        Runnable runnable;
        // An empty requiredItems list passes containsAll, so it takes the postWalk branch and
        // never reaches scrollToMinItem, which throws on an empty list.
        if (walker.visiblePositions.containsAll(this.requiredItems)) {
            RecyclerViewWalker localWalker = walker;
            runnable = () -> postWalk(localWalker);
        } else {
            List requiredItems = this.requiredItems;
            runnable = () -> scrollToMinItem(recyclerView, requiredItems);
        }
        // post runs the chosen step later on the UI thread, after walkAndScroll has returned.
        recyclerView.post(runnable);
    }

    public RecyclerScrollTask(RecyclerViewWalker walker, List<Integer> requiredItems) {
        super(1);
        this.walker = walker;
        this.requiredItems = requiredItems;
    }

    /**
     * Finds the smallest required position with a linear scan and scrolls there; for [5, 2, 9] it
     * scrolls to 2.
     */
    public static final void scrollToMinItem(RecyclerView recyclerView, List requiredItems) {
        Intrinsics.checkNotNullParameter(recyclerView, "$this_withRecyclerView");
        Intrinsics.checkNotNullParameter(requiredItems, "$requiredItems");
        Iterator iterator = requiredItems.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        int intValue = ((Number) iterator.next()).intValue();
        while (iterator.hasNext()) {
            int intValue1 = ((Number) iterator.next()).intValue();
            if (intValue > intValue1) {
                intValue = intValue1;
            }
        }
        recyclerView.scrollToPosition(intValue);
    }

    @Override
    public final Object invoke(Object value) {
        walkAndScroll((RecyclerView) value);
        return Unit.INSTANCE;
    }
}
