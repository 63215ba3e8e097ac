package app.telemetry;

import java.util.ArrayList;
import java.util.List;

import tree.NativeViewLight;

import xt.k0_2;

/**
 * Holds pending timed events until they are drained.
 */
public final class EventQueue implements EventSource {
  @if1.l_2 public final ArrayList<AbstractTimedEvent> pending = new ArrayList();

  @Override
  public final void clear() {}

  @Override
  public final void stop() {}

  // Hands out a copy of the pending events and empties the queue.
  @Override
  @if1.l_2
  public final synchronized List<TimestampedEvent> drainEvents(@if1.l_2 NativeViewLight viewLight, long time) {
    k0_2.p(viewLight, "viewLight");
    List events = zs.g0_2.S5(this.pending);
    this.pending.clear();
    return events;
  }
}
