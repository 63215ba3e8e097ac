/*
 * Reads the stored user id. The USER_ID preference holds a JSON object, and its uid field is
 * returned; the empty string is returned when the value is missing or cannot be parsed.
 */
package app.telemetry;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.DeveloperPreferenceKey;
import app.util2.PreferencesStore;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

public final class UserIdProvider {

    @NotNull
    public final Logger logger;
    @NotNull
    public final PreferencesStore preferences;
    @NotNull
    public final String emptyUserId;

    public UserIdProvider(@NotNull PreferencesStore preferencesStore) {
        Intrinsics.checkNotNullParameter(preferencesStore, "preferencesStore");
        this.preferences = preferencesStore;
        this.logger = new Logger("UserId");
        this.emptyUserId = "";
    }

    @NotNull
    public final String getUserId() {
        JSONObject userJson = null;
        try {
            String stringifiedObject = preferences.getString(DeveloperPreferenceKey.USER_ID, emptyUserId);
            // A null stored string skips parsing, so null is never passed to JSONObject.
            userJson = stringifiedObject != null ? new JSONObject(stringifiedObject) : null;
        } catch (JSONException e) {
            // Parse errors are logged, not thrown, so callers still get a string.
            logger.error(e, "Cannot parse the user id.");
        }

        // A failed parse leaves userJson null, and a missing uid yields the default, so
        // {"uid":"42"} gives 42 and {} gives the empty default.
        String userId = userJson != null ? userJson.optString("uid", emptyUserId) : null;
        return userId == null ? emptyUserId : userId;
    }
}
