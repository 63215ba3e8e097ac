/*
 * Contract for switching analytics on or off, setting user properties and id, and logging
 * bundle-based events.
 */
package app.tracker;

import android.os.Bundle;

public interface EventTracker2 {
  void setAnalyticsEnabled(Boolean enabled);

  void setUserProperty(String name, String value);

  void setUserId(String userId);

  void logEvent(String name, Bundle parameters);
}
