package app.telemetry;

import androidx.annotation.NonNull;

/**
 * Provides an event stream on a shared scheduler that lets every event through.
 */
public final class FilteredSource implements EventMarker2 {
    /**
     * One scheduler instance is shared by all FilteredSource objects.
     */
    public static final Marker SHARED_SCHEDULER = new Marker();
    public final EventStream<Tagged> filtered;

    public FilteredSource() {
        Preconditions.checkNotNull(SHARED_SCHEDULER);
        EventStream eventChain = new EventStream<>(SHARED_SCHEDULER).filter(new AcceptAllFilter());
        this.filtered = eventChain;
    }

    @NonNull
    public final EventStream getFiltered() {
        return this.filtered;
    }
}
