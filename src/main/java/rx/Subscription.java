/*
 * Base cancellation handle: a flag plus an optional action that runs on the first unsubscribe only
 * and is then dropped, so later calls just set the flag again.
 */
package rx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class Subscription {
  @NonNull
  public static Subscription empty() { return new Subscription(); }

  @NonNull
  public static Subscription create(@Nullable Runnable onUnsubscribe) {
    return new Subscription(onUnsubscribe);
  }

  @Nullable public Runnable onUnsubscribe;
  public boolean unsubscribed = false;

  public synchronized void unsubscribe() {
    // Nulling the action after running it keeps a repeated unsubscribe from running it twice.
    if (onUnsubscribe != null) {
      onUnsubscribe.run();
      onUnsubscribe = null;
    }
    unsubscribed = true;
  }

  public synchronized boolean isUnsubscribed() {
    return unsubscribed;
  }

  public Subscription() {}

  public Subscription(@Nullable Runnable onUnsubscribe) {
    this.onUnsubscribe = onUnsubscribe;
  }
}
