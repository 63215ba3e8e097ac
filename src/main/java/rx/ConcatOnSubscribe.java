package rx;

import androidx.annotation.NonNull;

// Subscribes to the first observable; the second one follows once the first completes.
public class ConcatOnSubscribe<T> implements Func1<Observer<T>, Subscription> {
  /**
   * One group per subscriber: concat creates a new one for each subscription.
   */
  public final CompositeSubscription subscriptions;
  public final Observable<T> first;
  public final Observable<T> second;

  public ConcatOnSubscribe(
    final CompositeSubscription subscriptions,
    final Observable<T> first,
    final Observable<T> second) {
    this.subscriptions = subscriptions;
    this.first = first;
    this.second = second;
  }

  @Override
  @NonNull
  public Subscription apply(@NonNull final Observer<T> o) {
    // The second observable is subscribed only when the first completes, which is handled in
    // ConcatObserver.
    subscriptions.add(first.subscribe(new ConcatObserver<T>(this, o)));
    // Unsubscribing tears down this subscriber's group only.
    return Subscription.create(
      new Runnable() {
        @Override
        public void run() {
          subscriptions.unsubscribe();
        }
      }
    );
  }
}
