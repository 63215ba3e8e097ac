/*
 * A single-method source of a non-null value of type T.
 */
package app.telemetry;

import androidx.annotation.NonNull;

public interface CacheSupplier<T> {
    @NonNull
    T get();
}
