/*
 * Buffers network events in a synchronized list and hands them out in batches: drainEvents returns
 * a copy and empties the list, while clear and stop both discard pending events.
 */
package app.telemetry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;
import tree.NativeViewLight;

public final class NetworkEventBuffer implements EventSource {
  public final List<NetworkSrEvent> networkEvents = Collections.synchronizedList(new ArrayList());

  @Override
  @NotNull
  @androidx.annotation.WorkerThread
  public final List<NetworkSrEvent> drainEvents(@NotNull NativeViewLight viewLight, long timeStamp) {
    List<NetworkSrEvent> networkEvents = this.networkEvents;

    List eventsToFlush;
    // Locking the synchronized list itself takes the same mutex its add calls use, so an adder
    // waits until the copy and clear finish.
    synchronized (networkEvents) {
      eventsToFlush = CollectionsKt.toList(networkEvents);
      // Copy and clear run under the list's lock; no event is added between them.
      this.networkEvents.clear();
    }

    return eventsToFlush;
  }

  @Override
  public final void clear() {
    this.networkEvents.clear();
  }

  @Override
  public final void stop() {
    this.networkEvents.clear();
  }
}
