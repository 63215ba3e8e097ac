/*
 * Multicasts events pushed into it to every observer currently subscribed, acting as both source
 * and sink. All state sits behind the instance monitor, so pushing events, subscribing and
 * unsubscribing are serialized, and each broadcast loops over a copy so observers may unsubscribe
 * from inside a callback.
 */
package rx;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class Subject<T> extends Observable<T> implements Observer<T> {
  @NonNull
  public static <T> Subject<T> create() {
    return new Subject<>();
  }

  public final ArrayList<Observer<T>> observers = new ArrayList<>();
  public boolean completed = false;
  public Exception error;

  public synchronized boolean isCompleted() { return completed; }

  @Override
  public synchronized void onNext(@NonNull T value) {
    // Delivery happens while holding the lock, so a slow observer delays every other caller of
    // this subject.
    for (Observer<T> o : new ArrayList<>(observers)) {
      o.onNext(value);
    }
  }

  @Override
  public synchronized void onError(@NonNull Exception e) {
    error = e;
    for (Observer<T> o : new ArrayList<>(observers)) {
      o.onError(e);
    }
  }

  @Override
  public synchronized void onCompleted() {
    completed = true;
    for (Observer<T> o : new ArrayList<>(observers)) {
      o.onCompleted();
    }
  }

  @NonNull
  @Override
  public synchronized Subscription subscribe(@NonNull final Observer<T> o) {
    // Observers added after completion or an error are never notified.
    if (!isCompleted() && !hasError()) {
      observers.add(o);
    }
    return Subscription.create(
      new Runnable() {
        @Override
        public void run() {
          synchronized (Subject.this) {
            // An observer that was never registered, as after completion, is simply not found by
            // remove.
            if (hasObservers()) {
              observers.remove(o);
            }
          }
        }
      }
    );
  }

  public synchronized boolean hasError() { return error != null; }

  public synchronized boolean hasObservers() {
    return observers.size() > 0;
  }
}
