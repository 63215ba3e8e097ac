package app.telemetry;

import androidx.annotation.NonNull;

/**
 * Filter that accepts every input.
 */
public final class AcceptAllFilter implements Predicate<Tagged> {
    @Override
    public final boolean apply(@NonNull Tagged input) {
        return true;
    }
}
