package app.telemetry;

import androidx.annotation.NonNull;

/**
 * Event for a slow swipe, holding direction, distance, duration and the last view info.
 */
public final class SlowSwipeAction extends AnalyticsEvent {
    public final int direction;
    public final int distance;
    public final int duration;
    @NonNull
    public final String lastViewInfo;

    public static final class Builder extends AnalyticsEvent.EventBuilder {
        public int direction;
        public int distance;
        public int duration;
        @NonNull
        public String lastViewInfo;

        public Builder() {
            super();
            // Type 9 marks this event kind for the base event builder.
            this.type = 9;
        }

        public final int getDirection() {
            return this.direction;
        }

        @NonNull
        public final String getLastViewInfo() {
            return this.lastViewInfo;
        }

        public final int getDistance() {
            return this.distance;
        }

        public final int getDuration() {
            return this.duration;
        }

        @NonNull
        @Override
        public final AnalyticsEvent build() {
            return new SlowSwipeAction(this);
        }
    }

    public SlowSwipeAction(@NonNull Builder builder) {
        super(builder);
        this.lastViewInfo = builder.lastViewInfo;
        this.direction = builder.direction;
        this.distance = builder.distance;
        this.duration = builder.duration;
    }

    @Override
    public final void log() {
        // Direction 1 to 4 maps to Up, Down, Left and Right; any other value logs as Complex. Only
        // the last path segment of the view info is logged.
        AnalyticsEvent.LOGGER.info("Swipe %s Slow - Target: {Last view info: %s}", this.direction != 1 ? (this.direction != 2 ? (this.direction != 3 ? (this.direction != 4 ? "Complex" : "Right") : "Left") : "Down") : "Up", PathUtils.lastPathSegment(this.lastViewInfo));
    }
}
