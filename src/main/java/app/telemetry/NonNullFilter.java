/*
 * Predicate that passes every non-null value and rejects null.
 */
package app.telemetry;

import app.telemetry.Predicate;

public final class NonNullFilter implements Predicate {
    @Override
    public final boolean test(Object t) {
        return t != null;
    }
}
