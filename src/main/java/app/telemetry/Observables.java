/*
 * Offers two helpers: obtain hands out a per-thread cached PooledMessage reset to type 1 and
 * carrying the given payload, and of wraps a value in a MutableValue that notifies observers when
 * its value changes.
 */
package app.telemetry;

import android.os.Looper;
import androidx.annotation.NonNull;

public final class Observables {
    @NonNull
    public static PooledMessage obtain(@NonNull Object obj) {
        ThreadLocal<PooledMessage> threadLocal = PooledMessage.pool;
        // Requires a looper on the calling thread.
        Looper.myLooper().getClass();
        PooledMessage messageFetch = threadLocal.get();
        if (messageFetch == null) {
            messageFetch = new PooledMessage();
        } else {
            // Clearing the slot means a second obtain on this thread before the slot is refilled
            // builds a new message instead of sharing this one.
            threadLocal.set(null);
        }
        messageFetch.setFlags(0);
        messageFetch.type = 1;
        messageFetch.payload = obj;
        return messageFetch;
    }

    @NonNull
    public static MutableValue of(@NonNull Object obj) {
        return new MutableValue(obj);
    }

    public static final class MutableValue<T> extends ObservableBase implements ValueSource<T> {

        @NonNull
        public T value;

        public MutableValue(@NonNull T t) {
            // A null initial value throws NullPointerException here, so value starts out non-null.
            t.getClass();
            this.value = t;
        }

        @Override
        public final void accept(@NonNull T t) {
            synchronized (this) {
                // Equal values return early under the lock, so observers hear only of real
                // changes, and notifyObservers runs after the lock is released.
                if (t.equals(this.value)) {
                    return;
                }
                this.value = t;
            }
            notifyObservers();
        }

        @Override
        @NonNull
        public final synchronized T get() {
            return this.value;
        }
    }
}
