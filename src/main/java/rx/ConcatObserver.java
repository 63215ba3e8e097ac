/*
 * Forwards the first source's values and errors downstream, and when the first completes,
 * subscribes the same observer to the second source, so the second's completion is what downstream
 * sees.
 */
package rx;

import androidx.annotation.NonNull;

public class ConcatObserver<T> implements Observer<T> {
  public final ConcatOnSubscribe<T> parent;
  public final Observer<T> observer;

  public ConcatObserver(
    final ConcatOnSubscribe<T> parent,
    final Observer<T> observer) {
    this.parent = parent;
    this.observer = observer;
  }

  @Override
  public void onNext(@NonNull T value) {
    observer.onNext(value);
  }

  @Override
  public void onError(@NonNull Exception e) {
    observer.onError(e);
  }

  @Override
  public void onCompleted() {
    parent.subscriptions.add(parent.second.subscribe(observer));
  }
}
