/*
 * Base for timed events; both constructors start the timestamp at zero.
 */
package app.telemetry;

public abstract class AbstractTimedEvent extends TimestampedEvent {
    public AbstractTimedEvent() {
        setTimestamp(0);
    }

    public AbstractTimedEvent(int i) {
        this();
    }
}
