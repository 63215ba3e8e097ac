/*
 * Base for events that carry a settable timestamp and supply a CustomErrorProto payload.
 */
package app.telemetry;

public abstract class TimestampedEvent {

    public long timestamp;

    @androidx.annotation.NonNull
    public abstract CustomErrorProto getPayload();

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
