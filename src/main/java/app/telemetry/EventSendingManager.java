package app.telemetry;

import logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventSendingManager {
    @NotNull
    public final Logger logger = new Logger("EventSendingManager");

    public final boolean isSendEventAction(JSONObject event) {
        try {
            // Only an "ea" value of 24 counts as a send action; a missing key gives false.
            return event.has("ea") && event.getInt("ea") == 24;
        } catch (JSONException e) {
            // A value that is not an int is logged and treated as not a send action.
            logger.error(e, "Error getting the event action : $e for the event = $this");
            return false;
        }
    }
}
