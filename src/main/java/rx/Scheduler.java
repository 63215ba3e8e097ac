/*
 * Queues a callback to run later, at once or after a delay in milliseconds, returning a
 * subscription for it.
 */
package rx;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Scheduler {
  @NonNull Subscription schedule(@NonNull Runnable callback);

  @NonNull Subscription scheduleDelayed(long delayMs, @NonNull Runnable callback);
}
