/*
 * Represents a long-press network event carrying the view info set on its builder. The builder
 * fixes the event type code, and build wraps the builder in a new event whose constructor copies
 * viewInfo. log prints only the last path segment of that info.
 */
package app.telemetry;

import androidx.annotation.NonNull;

public final class LongPressEvent extends NetworkEvent {

    @NonNull
    public final String lastViewInfo;

    public LongPressEvent(final Builder builder) {
        super(builder);
        lastViewInfo = builder.viewInfo;
    }

    @Override
    public final void log() {
        LOGGER.info(
                "Long press - Target: {Last view info: %s}",
                PathUtils.lastPathSegment(lastViewInfo));
    }

    public static final class Builder extends EventBuilder {

        @NonNull
        public String viewInfo;

        public Builder() {
            // event type code of a long press
            type = 8;
        }

        @NonNull
        @Override
        public final NetworkEvent build() {
            return new LongPressEvent(this);
        }

        @NonNull
        public final String getViewInfo() {
            return viewInfo;
        }
    }
}
