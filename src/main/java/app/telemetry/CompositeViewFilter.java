package app.telemetry;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public final class CompositeViewFilter implements ViewFilter {

    @l0.o0_2
    public final List<ViewFilter> filters = Collections.singletonList(new DefaultViewFilter());

    @Override
    public final boolean matches(@l0.o0_2 View view, @l0.o0_2 ViewGroup viewGroup) {
        // Any one matching filter is enough; an empty list never matches.
        for (ViewFilter viewFilter : filters) {
            if (viewFilter.matches(view, viewGroup)) {
                return true;
            }
        }
        return false;
    }
}
