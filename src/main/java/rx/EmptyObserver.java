/*
 * Observer whose callbacks do nothing, so subclasses override only the events they need.
 */
package rx;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class EmptyObserver<T> implements Observer<T> {
  @Override
  public void onNext(@NonNull T value) {}

  @Override
  public void onError(@NonNull Exception e) {}

  @Override
  public void onCompleted() {}
}
