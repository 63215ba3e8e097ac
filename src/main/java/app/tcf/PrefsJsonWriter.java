/*
 * Serializes the given JSON object to a string and stores it under key, applying the edit
 * asynchronously.
 */
package app.tcf;

import android.content.SharedPreferences;

import org.json.JSONObject;

public final class PrefsJsonWriter {
    public static void save(JSONObject purposesJson, SharedPreferences.Editor prefsEditor, String key) {
        prefsEditor.putString(key, purposesJson.toString()).apply();
    }
}
