package app.telemetry;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import util.StringUtils;

/**
 * Builds a selector path such as "[root]>LinearLayout:eq(0)#title>TextView:eq(2)" from the root
 * down to a view.
 */
public final class ViewSelectorBuilder {
    public static final Character CHILD_SEPARATOR = '>';
    @NonNull
    public final CompositeViewFilter viewFilter;

    public ViewSelectorBuilder(@NonNull CompositeViewFilter viewFilter) {
        this.viewFilter = viewFilter;
    }

    @NonNull
    public final String getViewPath(@Nullable View view) {
        StringBuilder viewPathBuilder = new StringBuilder();
        viewPathBuilder.append("[root]");
        viewPathBuilder.append(CHILD_SEPARATOR);
        if (view != null) {
            appendViewPath(view, viewPathBuilder);
        }
        // Drop the trailing separator
        viewPathBuilder.deleteCharAt(viewPathBuilder.length() - 1);
        return viewPathBuilder.toString();
    }

    /**
     * Recursion writes the parents first, so segments come out in root-to-leaf order; every
     * segment ends with '>'.
     */
    public final void appendViewPath(@NonNull View view, @NonNull StringBuilder viewPathBuilder) {
        // The decor view and anything with no ViewGroup parent end the walk upward and add no
        // segment.
        if (view.getClass().toString().endsWith("DecorView")) {
            return;
        }
        if (!(view.getParent() instanceof ViewGroup)) {
            return;
        }

        ViewGroup parent = (ViewGroup) view.getParent();

        appendViewPath(parent, viewPathBuilder);

        int viewIndex = -1;
        int effectiveViewIndex = 0;

        // Position among the siblings, not counting the filtered ones
        for (int i = 0; i < parent.getChildCount(); i++) {
            View childView = parent.getChildAt(i);

            if (childView == view) {
                viewIndex = effectiveViewIndex;
                break;
            }

            // Filtered siblings before the view are not counted, so with children A, filtered B
            // and target C, C gets index 1.
            if (viewFilter.matches(childView, parent)) {
                continue;
            }

            effectiveViewIndex++;
        }

        if (viewIndex == -1) {
            // A view not found among its parent's children adds no segment.
            return;
        }

        viewPathBuilder.append(view.getClass().getSimpleName());

        String resolvedName = ViewResourceNames.resolveViewName(view, "");

        String eq;

        if (parent instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) parent;
            // Inside a RecyclerView the adapter position is used because child indexes change as
            // items are recycled; it can be NO_POSITION.
            int position = recyclerView.getChildAdapterPosition(view);
            eq = String.format(Locale.getDefault(), ":eq(%d)", Integer.valueOf(position));
        } else {
            eq = String.format(Locale.getDefault(), ":eq(%d)", Integer.valueOf(viewIndex));
        }
        viewPathBuilder.append(eq);

        if (!StringUtils.isNullOrEmpty(resolvedName)) {
            viewPathBuilder.append('#');
            viewPathBuilder.append(resolvedName);
        }

        viewPathBuilder.append(CHILD_SEPARATOR);
    }
}
