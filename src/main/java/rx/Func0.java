/*
 * Callback taking no argument and returning a non-null result.
 */
package rx;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Func0<R> {
  @NonNull
  R apply();
}
