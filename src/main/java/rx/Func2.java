/*
 * Callback combining two non-null arguments into one non-null result.
 */
package rx;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Func2<T0, T1, R> {
  @NonNull
  R apply(@NonNull T0 t0, @NonNull T1 t1);
}
