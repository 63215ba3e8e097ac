/*
 * Records a fast swipe as an analytics event. The builder, with type code 10, collects the
 * direction, pointer count, distance and last view info. build copies these fields into a final
 * event, and log writes a debug line with the direction name and the last path segment of the view
 * info.
 */
package app.telemetry;

import logging.Logger;

public final class FastSwipeEvent extends AnalyticsEvent {
    @androidx.annotation.NonNull
    public final String lastViewInfo;
    public final int direction;
    public final int pointerCount;
    public final int distance;

    public FastSwipeEvent(FastSwipeEventBuilder eventBuilder) {
        super(eventBuilder);
        this.lastViewInfo = eventBuilder.lastViewInfo;
        this.direction = eventBuilder.direction;
        this.pointerCount = eventBuilder.pointerCount;
        this.distance = eventBuilder.distance;
    }

    @Override
    public final void log() {
        Logger logger = AnalyticsEvent.LOGGER;
        int direction = this.direction;
        String directionName;
        // Codes 1 to 4 map to Up, Down, Left and Right, the same values TouchGestureDetector
        // assigns as fingerDirection. Any other value, including the builder's default of 0,
        // prints "Complex".
        switch (direction) {
            case 1:
                directionName = "Up";
                break;
            case 2:
                directionName = "Down";
                break;
            case 3:
                directionName = "Left";
                break;
            case 4:
                directionName = "Right";
                break;
            default:
                directionName = "Complex";
                break;
        }
        // pointerCount and distance are stored on the event but are not part of this line.
        logger.debug("Swipe %s Fast - Target: {Last view info: %s}", directionName, PathUtils.lastPathSegment(this.lastViewInfo));
    }

    public static final class FastSwipeEventBuilder extends AnalyticsEvent.EventBuilder {
        public int direction;
        public int pointerCount;
        public int distance;
        @androidx.annotation.NonNull
        public String lastViewInfo;

        public FastSwipeEventBuilder() {
            super();
            // Type code 10 identifies events from this builder. The int fields stay 0 and
            // lastViewInfo stays null until they are assigned.
            this.type = 10;
        }

        public final int getDirection() {
            return this.direction;
        }

        public final int getPointerCount() {
            return this.pointerCount;
        }

        public final int getDistance() {
            return this.distance;
        }

        @androidx.annotation.NonNull
        public final String getLastViewInfo() {
            return this.lastViewInfo;
        }

        @Override
        @androidx.annotation.NonNull
        public final AnalyticsEvent build() {
            return new FastSwipeEvent(this);
        }
    }
}
