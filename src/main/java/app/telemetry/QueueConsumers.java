/*
 * Builds a queue-backed channel that signals its listeners when items are waiting to be read. An
 * unsynchronized ArrayDeque is guarded by locking on the queue itself.
 */
package app.telemetry;

import java.util.ArrayDeque;
import java.util.Queue;

import androidx.annotation.NonNull;

public final class QueueConsumers {
    @NonNull
    public static QueueConsumer create() {
        return new QueueConsumer<>(new ArrayDeque());
    }

    public static final class QueueConsumer<T> extends ObservableBase implements Channel {
        @NonNull
        public final Queue<T> queue;

        @Override
        @NonNull
        public final Object get() {
            boolean empty;
            T item;
            // Listeners are told again when items remain after a poll, so a consumer that reads
            // one item per signal still drains the queue.
            synchronized (this.queue) {
                item = this.queue.poll();
                empty = this.queue.isEmpty();
            }
            if (!empty) {
                notifyListeners();
            }
            return item == null ? Maybe.EMPTY : new Maybe<>(item, null);
        }

        @Override
        public final void accept(@NonNull Object obj) {
            // Listeners are signalled only when the queue goes from empty to non-empty. A second
            // accept before any get adds its item without a signal.
            boolean shouldNotify;
            synchronized (this.queue) {
                shouldNotify = this.queue.isEmpty();
                if (!this.queue.offer((T) obj) || !shouldNotify) {
                    shouldNotify = false;
                }
            }
            // Listeners run after the lock is released, not while it is held.
            if (shouldNotify) {
                notifyListeners();
            }
        }

        @Override
        public final void flush() {
            synchronized (this.queue) {
                if (this.queue.isEmpty()) {
                    return;
                }
            }
            notifyListeners();
        }

        public QueueConsumer(@NonNull Queue<T> queue) {
            queue.getClass();
            this.queue = queue;
        }
    }
}
