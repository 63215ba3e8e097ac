package app.telemetry;

import java.util.List;
import l0.m1_2;
import org.jetbrains.annotations.NotNull;
import tree.NativeViewLight;

/**
 * A source of timestamped events that a caller drains against a view tree snapshot.
 */
public interface EventSource {
    @m1_2
    void clear();

    @l0.l0_2
    void stop();

    @m1_2
    @NotNull
    List<? extends TimestampedEvent> drainEvents(@NotNull NativeViewLight nativeViewLight, long timestamp);
}
