/*
 * Supplies schedulers that post callbacks to an Android Looper's message queue, with one shared
 * instance for the main thread. Each scheduled callback is wrapped to check its returned
 * subscription when it finally runs, so unsubscribing before then skips the callback without
 * removing the posted message.
 */
package rx;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class Schedulers {
  public static @NonNull HandlerScheduler from(@NonNull Looper looper) {
    return new HandlerScheduler(looper);
  }

  public static HandlerScheduler mainScheduler;

  public static @NonNull HandlerScheduler mainThread() {
    // Created on first use and then returned to every later caller.
    if (mainScheduler == null) {
      mainScheduler = new HandlerScheduler(Looper.getMainLooper());
    }
    return mainScheduler;
  }

  public static class HandlerScheduler implements Scheduler {
    public final Looper looper;

    public HandlerScheduler(@NonNull Looper looper) {
      this.looper = looper;
    }

    /**
     * delayMs is passed straight to postDelayed, which measures it in uptime milliseconds.
     */
    @Override
    @NonNull
    public Subscription scheduleDelayed(long delayMs, @NonNull final Runnable callback) {
      final Subscription subscription = new Subscription();
      new Handler(looper)
        .postDelayed(
          new Runnable() {
            @Override
            public void run() {
              if (!subscription.isUnsubscribed()) {
                callback.run();
              }
            }
          },
          delayMs
        );
      return subscription;
    }

    @Override
    @NonNull
    public Subscription schedule(@NonNull final Runnable callback) {
      final Subscription subscription = new Subscription();
      new Handler(looper)
        .post(
          new Runnable() {
            @Override
            public void run() {
              if (!subscription.isUnsubscribed()) {
                callback.run();
              }
            }
          }
        );
      return subscription;
    }
  }
}
