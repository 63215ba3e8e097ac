/*
 * Immutable holder that pairs a label with an active flag and a timestamp, read through plain
 * getters.
 */
package core.events;

import java.time.OffsetDateTime;

public class TimedLabel {

  public final boolean active;
  public final OffsetDateTime timestamp;
  public final String label;


  /**
   * The argument order is active, label, timestamp, which differs from the field order.
   */
  public TimedLabel(boolean active, String label, OffsetDateTime timestamp) {
    this.active = active;
    this.timestamp = timestamp;
    this.label = label;
  }

  public OffsetDateTime getTimestamp() {
    return timestamp;
  }

  public String getLabel() {
    return label;
  }

  public boolean isActive() {
    return active;
  }
}
