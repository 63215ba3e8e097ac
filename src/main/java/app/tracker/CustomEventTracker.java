/*
 * Contract for recording named events and screens, each with a map of extra data.
 */
package app.tracker;

import java.util.Map;

public interface CustomEventTracker {
  void trackEvent(
      String eventName,
      boolean forceSent,
      Map<String, Object> extraData
  );

  void trackScreen(
      String screenName,
      Map<String, Object> extraData
  );
}
