/*
 * Receiver of stream events: values, an error, or completion.
 */
package rx;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Observer<T> {
  void onNext(@NonNull T value);

  void onError(@NonNull Exception e);

  void onCompleted();
}
