/*
 * Predicate that passes a view only when it is clickable; an input that is not a View throws
 * ClassCastException.
 */
package app.telemetry;

import android.view.View;

import app.util.pair.Predicate;

public final class ClickableViewFilter implements Predicate {

    @Override
    public final boolean test(Object obj) {
        return ((View) obj).isClickable();
    }
}
