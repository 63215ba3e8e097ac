/*
 * Callback mapping one non-null argument to a non-null result.
 */
package rx;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Func1<T, R> {
  @NonNull
  R apply(@NonNull T t);
}
