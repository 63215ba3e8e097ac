/*
 * Analytics event for a tap, created through its nested Builder. The builder's constructor sets
 * the type to 6, build copies the builder's fields into the final event fields, and log writes the
 * last path segment of lastViewInfo with the unresponsive flag.
 */
package app.telemetry;

public final class TapEvent extends AnalyticsEvent {
    @androidx.annotation.NonNull
    public final String lastViewInfo;
    @androidx.annotation.Nullable
    public final boolean unresponsive;

    public TapEvent(Builder builder) {
        super(builder);
        lastViewInfo = builder.lastViewInfo;
        unresponsive = builder.unresponsive;
    }

    @Override
    public final void log() {
        LOGGER.log("Tap - Target: {Last view info: %s} - Unresponsive: %s", PathUtils.lastPathSegment(lastViewInfo), unresponsive);
    }

    public static final class Builder extends AnalyticsEvent.EventBuilder {

        @androidx.annotation.NonNull
        public String lastViewInfo;

        public boolean unresponsive;

        public Builder() {
            type = 6;
        }

        @androidx.annotation.NonNull
        @Override
        public final AnalyticsEvent build() {
            // Values are copied at build time, so later changes to the builder do not affect an
            // event that has already been built.
            return new TapEvent(this);
        }

        @androidx.annotation.NonNull
        public final String getLastViewInfo() {
            return lastViewInfo;
        }

        public final boolean isUnresponsive() {
            return unresponsive;
        }
    }
}
