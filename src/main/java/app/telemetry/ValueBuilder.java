/*
 * Declares two ways to get a PooledMessage: from a Predicate key or from a Transformer index.
 */
package app.telemetry;

import androidx.annotation.NonNull;

public interface ValueBuilder<TVal, TPre, TSelf extends ValueBuilder<TVal, TPre, TSelf>> {
    @NonNull
    PooledMessage buildFromKey(@NonNull Predicate key);

    @NonNull
    PooledMessage buildFromIndex(@NonNull Transformer index);
}
