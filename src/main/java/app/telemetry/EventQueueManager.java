/*
 * Provides one lazily created, process-wide EventQueueManager. It holds a concurrent queue of
 * pending events and an optional listener that can be told when events are ready.
 */
package app.telemetry;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class EventQueueManager {
    public final ConcurrentLinkedQueue pendingEvents = new ConcurrentLinkedQueue();
    public QueueListener listener;
    public static volatile EventQueueManager instance;

    @VisibleForTesting
    public EventQueueManager() {
    }

    @NonNull
    public static EventQueueManager getInstance() {
        // Uses double-checked locking: the volatile field lets the unlocked first check see a
        // fully built instance, and the second check under the class lock stops two threads from
        // both creating one.
        if (instance == null) {
            synchronized (EventQueueManager.class) {
                if (instance == null) {
                    instance = new EventQueueManager();
                }
            }
        }
        return instance;
    }

    public final void setListener(QueueListener listener) {
        this.listener = listener;
    }

    public interface QueueListener {
        void onEventsReady(ConcurrentLinkedQueue queue);
    }

}
