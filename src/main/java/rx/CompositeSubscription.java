/*
 * Groups child subscriptions so that one unsubscribe call tears all of them down, and a child
 * added after that point is unsubscribed at once instead of being kept.
 */
package rx;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CompositeSubscription extends Subscription {
  public final List<Subscription> subscriptions = new ArrayList<>();

  @Override
  public synchronized void unsubscribe() {
    // Iterates over a copy because the loop removes each child from the live list as it goes.
    for (Subscription subscription : new ArrayList<>(subscriptions)) {
      subscription.unsubscribe();
      subscriptions.remove(subscription);
    }

    super.unsubscribe();
  }

  public synchronized void add(@NonNull Subscription subscription) {
    if (subscription.isUnsubscribed()) {
      return;
    }

    if (isUnsubscribed()) {
      subscription.unsubscribe();
    } else {
      subscriptions.add(subscription);
    }
  }

  public synchronized void remove(@NonNull Subscription subscription) {
    if (!isUnsubscribed()) {
      subscriptions.remove(subscription);
    }
  }
}
