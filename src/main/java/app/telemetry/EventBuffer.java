package app.telemetry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.annotation.WorkerThread;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import tree.NativeViewLight;

/**
 * Thread-safe buffer that collects JavaScript error events and hands them over in batches.
 */
public final class EventBuffer implements EventSource, EventListener {

    public final List<JsErrorSrEvent> events;

    public EventBuffer() {
        // Synchronized list because events may be added while another thread drains.
        events = Collections.synchronizedList(new ArrayList());
    }

    @Override
    public final void clear() {
        events.clear();
    }

    @Override
    public final void onEvent(@NotNull JsErrorSrEvent cacheEvent) {
        Intrinsics.checkNotNullParameter(cacheEvent, "newEvent");
        events.add(cacheEvent);
    }

    @NotNull
    @Override
    @WorkerThread
    public final List<JsErrorSrEvent> drainEvents(@NotNull NativeViewLight nativeViewLight, long l) {
        Intrinsics.checkNotNullParameter(nativeViewLight, "viewLight");
        // Snapshots the list and clears it under the list's lock, so no event falls between the copy and clear.
        List<JsErrorSrEvent> events;
        synchronized (this.events) {
            events = CollectionsKt.toList(this.events);
            this.events.clear();
        }
        return events;
    }

    @Override
    public final void stop() {
        events.clear();
    }
}
