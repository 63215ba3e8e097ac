/*
 * Represents an analytics event of type 18 that carries a key and a value. Its Builder sets the
 * type, and build copies the key and value into the event. log writes both to the shared logger.
 */
package app.telemetry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DynamicVariable extends AnalyticsEvent {
    @NonNull
    public final String value;
    @NonNull
    public final String key;

    /**
     * Reads the key and value through the builder getters after the base class has taken what it
     * needs from the builder.
     */
    public DynamicVariable(DynamicVariable.Builder builder) {
        super(builder);
        this.key = builder.getKey();
        this.value = builder.getValue();
    }

    @Override
    public final void log() {
        LOGGER.log("Dynamic variable - Key: %s - Value: %s", this.key, this.value);
    }

    public static final class Builder extends AnalyticsEvent.EventBuilder {
        @Nullable
        public String key;
        @Nullable
        public String value;

        public Builder() {
            // Fixes the event type code before build is called, so every event built here reports
            // type 18.
            this.type = 18;
        }

        @Override
        @NonNull
        public final AnalyticsEvent build() {
            return new DynamicVariable(this);
        }

        @NonNull
        public final String getKey() {
            return this.key;
        }

        @NonNull
        public final String getValue() {
            return this.value;
        }
    }
}
