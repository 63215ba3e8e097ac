package app.telemetry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.WorkerThread;
import org.jetbrains.annotations.NotNull;
import tree.NativeViewLight;
import kotlin.collections.CollectionsKt;

/**
 * Buffers custom error events until the next drain; add may be called from other threads.
 */
public final class EventBuffer2 implements EventSource, EventListener2 {
    /**
     * The synchronized wrapper covers single calls like add and clear; drainEvents holds its lock
     * across the snapshot and clear pair.
     */
    public final List<CustomErrorEvent> events = Collections.synchronizedList(new ArrayList());

    @Override
    public final void clear() {
        this.events.clear();
    }

    @Override
    @NotNull
    @WorkerThread
    public final List<CustomErrorEvent> drainEvents(@NotNull NativeViewLight nativeViewLight, long timestamp) {
        Intrinsics.checkNotNullParameter(nativeViewLight, "viewLight");
        List<CustomErrorEvent> list = this.events;
        Intrinsics.checkNotNullExpressionValue(list, "this.events");
        // Takes a snapshot and clears while holding the list's lock, so an event added meanwhile
        // lands in one or the other.
        List snapshot;
        synchronized (list) {
            snapshot = CollectionsKt.toList(list);
            this.events.clear();
        }
        return snapshot;
    }

    @Override
    public final void stop() {
        this.events.clear();
    }

    @Override
    public final void add(@NotNull CustomErrorEvent customErrorEvent) {
        Intrinsics.checkNotNullParameter(customErrorEvent, "newEvent");
        this.events.add(customErrorEvent);
    }
}
