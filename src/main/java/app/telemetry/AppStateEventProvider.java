/*
 * Buffers app lifecycle changes as timestamped state events and hands them out in batches. Each
 * add method stamps a BACKGROUND or FOREGROUND event with the wall-clock time, appends it to the
 * buffer and logs it. drainEvents copies the buffer and then empties it. All three hold the
 * instance lock, so an added event lands in exactly one drained batch. stop and clear do nothing.
 */
package app.telemetry;

import java.util.ArrayList;
import java.util.List;
import tree.NativeViewLight;

public final class AppStateEventProvider implements EventSource {

    @androidx.annotation.NonNull
    public final logging.Logger logger = new logging.Logger("AppStateEventProvider");

    @androidx.annotation.NonNull
    public final ArrayList stateEvents = new ArrayList();

    @Override
    @androidx.annotation.NonNull
    public final synchronized List<TimestampedEvent> drainEvents(@androidx.annotation.NonNull NativeViewLight viewLight, long timestampMs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewLight, "viewLight");
        // The buffer is copied before it is cleared, so the returned list is separate and later
        // adds do not show up in it. The viewLight and timestampMs arguments are otherwise unused.
        List stateEvents = kotlin.collections.CollectionsKt.toList(this.stateEvents);
        this.stateEvents.clear();
        return stateEvents;
    }

    @Override
    public final void stop() {
    }

    public final synchronized void addBackgroundEvent() {
        AppLifecycleState state = AppLifecycleState.BACKGROUND;
        this.stateEvents.add(new AppStateEvent(System.currentTimeMillis(), state));
        this.logger.log("Session Replay state event added: " + state);
    }

    @Override
    public final void clear() {
    }

    public final synchronized void addForegroundEvent() {
        AppLifecycleState state = AppLifecycleState.FOREGROUND;
        this.stateEvents.add(new AppStateEvent(System.currentTimeMillis(), state));
        this.logger.log("Session Replay state event added: " + state);
    }
}
