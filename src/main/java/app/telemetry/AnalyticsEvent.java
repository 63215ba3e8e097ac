/*
 * Defines the common shape of a telemetry event. A mutable builder gathers the fields, and a
 * concrete subclass's build() passes that builder to the constructor here, which copies each value
 * into final fields. The builder stamps wall-clock and uptime times when it is created, not when
 * build() runs, so any delay before build() does not move the timestamps. Every event also gets a
 * fresh random UUID. Subclasses supply build() and log().
 */
package app.telemetry;

import android.os.SystemClock;

import java.util.UUID;

import org.json.JSONObject;

import logging.Logger;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AnalyticsEvent {
    public static final Logger LOGGER = new Logger();

    /**
     * This is the same JSONObject instance the builder holds, not a copy, so edits made through
     * the builder after build() also show up here.
     */
    @NonNull
    public final JSONObject payload;
    public final long timestampMillis;
    public final long uptimeMillis;
    public final int type;

    @NonNull
    public final String label;

    @IntRange(from = 0L, to = 2147483647L)
    public final int screenNumber;
    public final int index;

    @NonNull
    public final String tag;
    public final int priority;

    @IntRange(from = 0L, to = 2147483647L)
    public final int sequence;
    /**
     * Set by the field initializer on each construction, so two events built from one builder
     * still get different ids.
     */
    public final String uuid = UUID.randomUUID().toString();

    public abstract static class EventBuilder<T extends AnalyticsEvent> {
        public int priority;

        @IntRange(from = 0L, to = 2147483647L)
        public int sequence;
        public long timestampMillis;
        public long uptimeMillis;
        /**
         * This default type applies unless a subclass builder overrides it, as ScreenViewBuilder
         * does with 4.
         */
        public int type = 17;

        @NonNull
        public String label = "";

        @IntRange(from = 0L, to = 2147483647L)
        public int screenNumber = 0;
        public int index = 0;

        @NonNull
        public String tag = "";

        @NonNull
        public JSONObject payload = new JSONObject();

        /**
         * System.currentTimeMillis follows the device clock and can jump if that clock is changed,
         * while SystemClock.uptimeMillis only counts forward from boot and pauses in deep sleep.
         */
        public EventBuilder() {
            setTimestampMillis(System.currentTimeMillis());
            setUptimeMillis(SystemClock.uptimeMillis());
        }

        @NonNull
        public abstract T build();

        public final void setType(int type) {
            this.type = type;
        }

        @NonNull
        public final void setTimestampMillis(long timestampMillis) {
            this.timestampMillis = timestampMillis;
        }

        @NonNull
        public final void setUptimeMillis(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
        }

        public final int getType() {
            return this.type;
        }

        @Nullable
        public final String getLabel() {
            return this.label;
        }

        public final int getScreenNumber() {
            return this.screenNumber;
        }

        public final int getIndex() {
            return this.index;
        }

        @NonNull
        public final String getTag() {
            return this.tag;
        }

        public final int getPriority() {
            return this.priority;
        }

        @NonNull
        public final JSONObject getPayload() {
            return this.payload;
        }

        public final int getSequence() {
            return this.sequence;
        }

        public final long getTimestampMillis() {
            return this.timestampMillis;
        }

        public final long getUptimeMillis() {
            return this.uptimeMillis;
        }
    }

    /**
     * Accepts the raw builder type. Any field the builder never set keeps the builder's default,
     * such as 0 for priority and sequence.
     */
    public AnalyticsEvent(EventBuilder eventBuilder) {
        this.type = eventBuilder.getType();
        this.label = eventBuilder.getLabel();
        this.screenNumber = eventBuilder.getScreenNumber();
        this.index = eventBuilder.getIndex();
        this.tag = eventBuilder.getTag();
        this.priority = eventBuilder.getPriority();
        this.payload = eventBuilder.getPayload();
        this.sequence = eventBuilder.getSequence();
        this.timestampMillis = eventBuilder.getTimestampMillis();
        this.uptimeMillis = eventBuilder.getUptimeMillis();
    }

    public final long getTimestampMillis() {
        return this.timestampMillis;
    }

    public abstract void log();
}
