/*
 * Keeps a public list of pending timed events and hands them out in batches. drainEvents runs
 * under the object's lock: it copies the list, empties it, and returns the copy. clear and stop
 * have empty bodies.
 */
package app.telemetry;

import java.util.ArrayList;
import java.util.List;

import tree.NativeViewLight;

import kotlin.jvm.internal.Intrinsics;

public final class EventQueue implements EventSource {
  @androidx.annotation.NonNull public final ArrayList<AbstractTimedEvent> pending = new ArrayList();

  @Override
  public final void clear() {}

  @Override
  public final void stop() {}

  // Hands out a copy of the pending events and empties the queue.
  @Override
  @androidx.annotation.NonNull
  public final synchronized List<TimestampedEvent> drainEvents(@androidx.annotation.NonNull NativeViewLight viewLight, long time) {
    Intrinsics.checkNotNullParameter(viewLight, "viewLight");
    // The copy is taken before clearing, so the returned list still holds every drained event
    // after pending is emptied.
    List events = kotlin.collections.CollectionsKt.toMutableList(this.pending);
    this.pending.clear();
    return events;
  }
}
