package app.telemetry;

import logging.Logger;

public final class FastSwipeEvent extends AnalyticsEvent {
    @l0.o0_2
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

    /**
     * Direction codes 1 to 4 map to Up, Down, Left, Right; any other value logs as Complex.
     */
    @Override
    public final void log() {
        Logger logger = AnalyticsEvent.LOGGER;
        int direction = this.direction;
        String directionName;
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
        logger.logFormatted("Swipe %s Fast - Target: {Last view info: %s}", directionName, PathUtils.lastPathSegment(this.lastViewInfo));
    }

    public static final class FastSwipeEventBuilder extends AnalyticsEvent.EventBuilder {
        public int direction;
        public int pointerCount;
        public int distance;
        @l0.o0_2
        public String lastViewInfo;

        /**
         * Type 10 marks this builder's events as fast swipes.
         */
        public FastSwipeEventBuilder() {
            super();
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

        @l0.o0_2
        public final String getLastViewInfo() {
            return this.lastViewInfo;
        }

        @Override
        @l0.o0_2
        public final AnalyticsEvent build() {
            return new FastSwipeEvent(this);
        }
    }
}
