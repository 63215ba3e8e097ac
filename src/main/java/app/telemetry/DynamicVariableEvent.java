/*
 * Carries one dynamic variable, as a key and a Long value, in an analytics event. The nested
 * builder collects the fields, and log writes them to the shared analytics logger.
 */
package app.telemetry;

public final class DynamicVariableEvent extends AnalyticsEvent {
    @androidx.annotation.NonNull
    public final Long value;
    @androidx.annotation.NonNull
    public final String key;

    public DynamicVariableEvent(DynamicVariableEventBuilder builder) {
        super(builder);
        this.value = builder.value;
        this.key = builder.key;
    }

    @Override
    public final void log() {
        // %d formats the Long value. For example, key "score" and value 7 log "Dynamic variable -
        // Key: score - Value: 7".
        AnalyticsEvent.LOGGER.logFormatted("Dynamic variable - Key: %s - Value: %d", this.key, this.value);
    }

    public static final class DynamicVariableEventBuilder extends AnalyticsEvent.EventBuilder {
        @androidx.annotation.NonNull
        public String key;
        @androidx.annotation.NonNull
        public Long value;

        public DynamicVariableEventBuilder() {
            super();
            this.value = 0L;
            this.key = "";
            // Type code 19 marks events from this builder. Until they are set, the key is empty
            // and the value is 0.
            this.type = 19;
        }

        @androidx.annotation.NonNull
        public final String getKey() {
            return this.key;
        }

        public final Long getValue() {
            return this.value;
        }

        @Override
        @androidx.annotation.NonNull
        public final AnalyticsEvent build() {
            return new DynamicVariableEvent(this);
        }
    }
}
