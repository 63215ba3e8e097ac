/*
 * Combines a list of view filters with a logical OR, so a view matches when any filter in the list
 * accepts it together with the given view group.
 */
package app.telemetry;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public final class CompositeViewFilter implements ViewFilter {

    @androidx.annotation.NonNull
    public final List<ViewFilter> filters = Collections.singletonList(new DefaultViewFilter());

    @Override
    public final boolean matches(@androidx.annotation.NonNull View view, @androidx.annotation.NonNull ViewGroup viewGroup) {
        for (ViewFilter viewFilter : filters) {
            if (viewFilter.matches(view, viewGroup)) {
                return true;
            }
        }
        return false;
    }
}
