/*
 * Holds one inner subscription; unsubscribing marks this holder and unsubscribes the inner one,
 * and an inner subscription set after that point is unsubscribed immediately.
 */
package rx;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SerialSubscription extends Subscription {
  public Subscription subscription;

  @Override
  public synchronized void unsubscribe() {
    // Read before the field is cleared so the inner subscription can still be unsubscribed
    // afterwards.
    Subscription subscription = this.subscription;
    if (!isUnsubscribed()) {
      super.unsubscribe();
      this.subscription = null;
    }

    if (subscription != null) {
      subscription.unsubscribe();
    }
  }

  public synchronized void set(@NonNull Subscription subscription) {
    if (!isUnsubscribed()) {
      this.subscription = subscription;
    } else {
      subscription.unsubscribe();
    }
  }
}
