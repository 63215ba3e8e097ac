/*
 * Creates telemetry components: the three static methods return a new instance on every call and
 * share nothing. createStorage instead pairs the two objects passed to the constructor into a new
 * Pair2, so every storage built by one factory shares the same sender and scheduler.
 */
package app.telemetry;

import androidx.annotation.NonNull;

public final class ComponentFactory {
    @NonNull
    public final SystemUtils eventSender;
    @NonNull
    public final Placeholder scheduler;

    public ComponentFactory(@NonNull SystemUtils systemUtils, @NonNull Placeholder placeholder) {
        this.eventSender = systemUtils;
        this.scheduler = placeholder;
    }

    @NonNull
    public static FragmentLifecycleRule createEventQueue() {
        return new FragmentLifecycleRule();
    }

    @NonNull
    public static FrameRecorder createFrameRecorder() {
        return new FrameRecorder();
    }

    @NonNull
    public static ViewPagerFinder createSnapshotBuffer() {
        return new ViewPagerFinder();
    }

    @NonNull
    public final Pair2 createStorage() {
        return new Pair2(this.eventSender, this.scheduler);
    }
}
