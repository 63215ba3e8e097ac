/*
 * Holds JSON configuration and profile fields, and through syncNotificationFlag stores a
 * sync-notification count in shared preferences. The method writes either to the default
 * preferences file or to a per-profile wrapper over it. A multi-profile flag read from that same
 * file decides which.
 */
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;

import app.tcf.PrefsHelper;

import profile.ProfilePreferences;

import org.json.JSONObject;

import util.AppDataGuard;

public class PreferenceSyncer {

    public JSONObject appConfig = new JSONObject();
    public JSONObject userConfig = new JSONObject();

    public int activeIndex;
    public int notificationLimit = 10;
    public boolean profileEnabled;

    // Writes the flag to the active profile's preferences when multiple profiles are enabled.
    public void syncNotificationFlag(Context context) {
        // Nothing is read or written unless AppDataGuard.check passes for this context.
        if (AppDataGuard.check(context, "AppDataParser")) {
            SharedPreferences prefs = context.getSharedPreferences(
                    "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                    Context.MODE_PRIVATE
            );

            // This opens the same file name as prefs, so the flag is read from the default file.
            SharedPreferences mainPrefs = context.getSharedPreferences(
                    "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                    Context.MODE_PRIVATE
            );

            boolean isMultiProfileEnabled = PrefsHelper.getBoolean(
                    Boolean.FALSE,
                    mainPrefs,
                    "OT_ENABLE_MULTI_PROFILE",
                    false
            );

            // With multi-profile on, the write goes through a ProfilePreferences built from the
            // active profile ID stored in the default file. Otherwise it goes straight to the
            // default file.
            SharedPreferences targetPrefs = isMultiProfileEnabled
                    ? new ProfilePreferences(
                    context,
                    prefs,
                    prefs.getString("OT_ACTIVE_PROFILE_ID", "")
            )
                    : prefs;

            // apply() updates memory at once and saves to disk in the background, so no write
            // result comes back.
            targetPrefs.edit()
                    .putInt("OT_SHOW_SYNC_NOTIFICATION", 10)
                    .apply();

        }
    }

}
