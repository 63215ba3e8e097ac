/*
 * Single-method interface that maps a non-null TFrom to a non-null TTo.
 */
package app.telemetry;

import androidx.annotation.NonNull;

public interface Transformer<TFrom, TTo> {
    @NonNull
    TTo apply(@NonNull TFrom input);
}
