/*
 * Contract for a source of timestamped events: clear and drainEvents run on a worker thread, stop
 * on the main thread.
 */
package app.telemetry;

import java.util.List;
import androidx.annotation.WorkerThread;
import org.jetbrains.annotations.NotNull;
import tree.NativeViewLight;

public interface EventSource {
    @WorkerThread
    void clear();

    @androidx.annotation.MainThread
    void stop();

    @WorkerThread
    @NotNull
    List<? extends TimestampedEvent> drainEvents(@NotNull NativeViewLight nativeViewLight, long timestamp);
}
